/*
 * Stand-in for the Xiaomi push SDK's logger setting (obfuscated name as the app calls it).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class b {
    static com.xiaomi.channel.commonutils.b.a logger;

    public static void a(Context context, com.xiaomi.channel.commonutils.b.a newLogger) {
        logger = newLogger;
    }
}
