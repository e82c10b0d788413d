/*
 * A focusable popup, full width and as tall as its content, inflated from popup_add_book on a
 * white background. Either option dismisses it. The store option first simulates a click on the
 * rbBookstore view in the owning activity, so that activity must contain a view with that id.
 */
package com.valvovio.fyread.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valvovio.fyread.R;

/**
 * 添加书籍：从底部弹出，可去书城挑书或取消。
 */
public class BookShelfPopupWindow extends PopupWindow implements View.OnClickListener {
    private final Activity activity;

    public BookShelfPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_add_book, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        getContentView().findViewById(R.id.tv_add_from_store).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_add_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_from_store) {
            activity.findViewById(R.id.rbBookstore).performClick();
        }
        dismiss();
    }
}
