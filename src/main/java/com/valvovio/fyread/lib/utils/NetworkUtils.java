/*
 * Static helpers for connectivity checks, MD5 hex digests and colored or struck-through text
 * spans.
 */
package com.valvovio.fyread.lib.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import java.security.MessageDigest;

/**
 * 网络状态、签名摘要与文字着色。
 */
public class NetworkUtils {
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#FF8A00");

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // %02x prints each byte as two lowercase hex digits, negative bytes included (-1
                // becomes "ff"), so the result is always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null text, surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * text 中 start 到 end 的文字着 color 色
     */
    public static SpannableString highlight(int color, String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        // start is inclusive and end exclusive, and the exclusive flags keep text inserted at
        // either edge uncolored. Example: highlight("共10书币", 1, 3) colors "10". Out-of-range
        // indices make setSpan throw.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString highlight(String text, int start, int end) {
        // Uses the class's fixed highlight color.
        return highlight(HIGHLIGHT_COLOR, text, start, end);
    }

    public static SpannableString strikeThrough(String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
