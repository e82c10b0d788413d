/*
 * Declares no methods, so implementing it puts no requirements on a class.
 */
package com.valvovio.fyread.reading.listener;

public interface ReadingMarker {
}
