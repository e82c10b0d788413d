/*
 * A dialog with no title that shows the dialog_loading layout; touches outside it do not close it,
 * but back can still cancel it.
 */
package com.valvovio.fyread.comment.widgets.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.valvovio.fyread.R;

/**
 * 加载中对话框。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
