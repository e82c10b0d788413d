/*
 * Stand-in for the Xiaomi push client, a device service that is not rebuilt here: registration
 * reaches no push server and is only logged.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void a(Context context, String appId, String appKey) {
        if (b.logger != null) {
            b.logger.log("register " + context.getPackageName() + " as " + appId);
        }
    }
}
