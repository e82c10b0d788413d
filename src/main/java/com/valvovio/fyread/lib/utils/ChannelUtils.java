/*
 * Reads the channel number from the app's manifest meta-data.
 */
package com.valvovio.fyread.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {

    /**
     * 渠道号：清单里 application 的 meta-data "CHANNEL_NO"，没有时为 "0"
     */
    public static String getChannelNo(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL_NO") != null) {
                // String.valueOf handles a value stored as a number as well as a string; an
                // integer 12 becomes "12".
                return String.valueOf(info.metaData.get("CHANNEL_NO"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing package, missing meta-data or missing key all end here.
        return "0";
    }
}
