/*
 * Shows short toasts through UserSession.appContext, so UserSession.init must have run before the
 * first call.
 */
package com.valvovio.fyread.lib.utils;

import android.widget.Toast;

import com.valvovio.fyread.lib.UserSession;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(UserSession.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(UserSession.appContext.getString(resId));
    }
}
