/*
 * Helper that checks whether an app with a given package name is installed.
 */
package com.valvovio.fyread.recharge.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 是否装有包名为 packageName 的应用（如微信 com.tencent.mm）
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // A missing package throws NameNotFoundException, so reaching the next line means the
            // package was found.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
