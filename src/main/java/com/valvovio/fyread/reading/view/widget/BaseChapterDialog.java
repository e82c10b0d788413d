/*
 * Base for chapter dialogs that sit at the bottom of the screen and close on an outside touch.
 * Each constructor ends by calling the abstract setupContent, so the four-argument form has
 * chapterInfo and listener set before a subclass builds its view, while the two-argument form
 * leaves both null.
 */
package com.valvovio.fyread.reading.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.listener.DialogClickListener;

public abstract class BaseChapterDialog extends Dialog {
    protected DialogClickListener listener = null;
    protected ChapterInfo chapterInfo = null;

    public BaseChapterDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setupContent(context);
    }

    public BaseChapterDialog(Context context, int theme, ChapterInfo chapterInfo , DialogClickListener iDialogListener) {
        super(context, theme);
        this.chapterInfo = chapterInfo;
        setListener(iDialogListener);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setupContent(context);
    }

    public void setListener(DialogClickListener iDialogListener) {
        this.listener = iDialogListener;
    }

    /**
     * Runs inside the superclass constructor, before any field initializers declared in the
     * subclass have run.
     */
    protected abstract void setupContent(Context context);
}
