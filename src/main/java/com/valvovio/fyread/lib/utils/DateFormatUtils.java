/*
 * Formats a past date as a relative Chinese phrase.
 */
package com.valvovio.fyread.lib.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {

    /**
     * 距今多久：刚刚、N分钟前、N小时前、N天前，一个月以上显示日期
     */
    public static String getTimeAgo(Context context, Date date) {
        // Whole minutes, truncated. A future date gives a negative count and so shows "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Integer division: 150 minutes shows "2小时前".
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // Thirty days or more shows the plain yyyy-MM-dd date.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
