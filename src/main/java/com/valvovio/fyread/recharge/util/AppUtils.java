package com.valvovio.fyread.recharge.util;

import android.content.Context;

/** [details] 为编译写的最小形式，由 [recharge] 的正式实现取代。 */
public class AppUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        return false;
    }
}
