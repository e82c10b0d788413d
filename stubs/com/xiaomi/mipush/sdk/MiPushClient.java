/*
 * Stand-in for the Xiaomi push client, a device service that is not rebuilt here: registration
 * reaches no push server and is only logged.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        if (Logger.logger != null) {
            Logger.logger.log("register " + context.getPackageName() + " as " + appId);
        }
    }
}
