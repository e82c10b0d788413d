/*
 * Callback with a single no-argument method, fired when some piece of work finishes.
 */
package com.valvovio.fyread.my;

public interface OnCompleteListener {
    void onComplete();
}
