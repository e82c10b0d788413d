package com.valvovio.fyread.reading.util;

import android.app.Activity;

import com.valvovio.fyread.comment.widgets.ui.LoadingDialog;

/**
 * 页面上的加载对话框：一次只有一个。
 */
public class LoadingDialogUtils {
    private static LoadingDialog dialog;

    public static boolean canShow(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static void show(Activity activity, String msg) {
        dismiss(activity);
        dialog = new LoadingDialog(activity);
        dialog.setTitle(msg);
        dialog.show();
    }

    public static void dismiss(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
