/*
 * Keeps at most one loading dialog in a static field. show dismisses the current dialog before it
 * creates and shows a new one with the given message. dismiss clears the field whether or not the
 * dialog was showing.
 */
package com.valvovio.fyread.reading.util;

import android.app.Activity;
import android.widget.TextView;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.widgets.ui.LoadingDialog;

/**
 * 一个页面共用的加载框
 */
public class LoadingDialogUtils {
    private static LoadingDialog dialog;

    public static boolean canShow(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static void show(Activity activity, String msg) {
        dismiss(activity);
        dialog = new LoadingDialog(activity);
        ((TextView) dialog.findViewById(R.id.tv_loading_msg)).setText(msg);
        dialog.show();
    }

    public static void dismiss(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
