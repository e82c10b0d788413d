/*
 * Stand-in for the Xiaomi push SDK's logger interface (obfuscated name as the app calls it).
 */
package com.xiaomi.channel.commonutils.b;

public interface a {
    void log(String content, Throwable t);

    void log(String content);
}
