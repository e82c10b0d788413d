/*
 * Popup that lets the user choose between text-book and audio-book reward records. The constructor
 * makes the window close on outside touches, looks up two choice labels and a container in the
 * supplied content view, and then wires the clicks. The two labels call the PayTypeListener, and
 * the container dismisses the popup. Tapping a label does not dismiss the popup by itself.
 */
package com.valvovio.fyread.my.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvovio.fyread.my.R;

public class PayTypePopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View contentView;
    private PayTypeListener listener;
    private TextView textBookView, vcBookView;
    private LinearLayout payRecordLayout;

    /**
     * <p/>
     * 设置监听
     * </p>
     */
    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    public PayTypePopup(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.context = context;
        this.contentView = contentView;
        //设置背景不为空
        setBackgroundDrawable(new ColorDrawable());
        setTouchable(true);
        //设置点击外部消失
        setOutsideTouchable(true);
        // Views are looked up before the listeners are bound, because bindClickListeners uses the
        // fields that initViews sets.
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        textBookView = (TextView) contentView.findViewById(R.id.tv_textbook);
        vcBookView = (TextView) contentView.findViewById(R.id.tv_vcbook);
        payRecordLayout = (LinearLayout) contentView.findViewById(R.id.ly_payrecord);
    }

    private void bindClickListeners() {
        textBookView.setOnClickListener(this);
        vcBookView.setOnClickListener(this);
        payRecordLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PayTypePopup.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Label taps are ignored while no listener is set. Taps from views other than the two
        // labels do nothing.
        if (listener != null) {
            if (v == textBookView) {
                listener.onTextBookClick();
            } else if (v == vcBookView) {
                listener.onVcBookClick();
            }
        }
    }

    public interface PayTypeListener {
        void onTextBookClick();

        void onVcBookClick();
    }
}
