package com.valvovio.fyread.share;

import android.app.Dialog;
import android.content.Context;

/**
 * Smallest form written by [reading] for its share menu item; [details] owns the full class.
 */
public class ShareDialog extends Dialog {
    private ShareInfo info;

    public ShareDialog(Context context, ShareInfo info) {
        super(context);
        this.info = info;
    }
}
