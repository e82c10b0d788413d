/*
 * Inflates view_headbar into itself, keeps references to the title and right views, and sends
 * clicks from both the back and right buttons through a single onClick. That method decides by the
 * clicked view and by whether a listener is set.
 */
package com.valvovio.fyread.comment.widgets.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovio.fyread.R;

/**
 * 标题栏：返回键、标题、右侧按钮（设置监听后才显示）和底部分隔线。
 * 没有监听时返回键关闭所在的 Activity。
 */
public class HeadBar extends RelativeLayout implements View.OnClickListener {
    private TextView titleView;
    private View rightView;
    private HeadBarListener listener;

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_headbar, this);
        titleView = (TextView) findViewById(R.id.tvHeadTitle);
        rightView = findViewById(R.id.tvHeadRight);
        findViewById(R.id.ivHeadBack).setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setHeadBarListener(HeadBarListener listener) {
        this.listener = listener;
        // Visibility is never reset here, even when null is passed; a null listener brings back
        // the finish-on-click behaviour but leaves the right button shown.
        rightView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Without a listener both buttons end up here; if the context is not an Activity, for
        // example a wrapped one, the click does nothing.
        if (listener == null) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v == rightView) {
            listener.onRightClick();
        } else {
            listener.onLeftClick();
        }
    }

    public interface HeadBarListener {
        void onLeftClick();

        void onRightClick();
    }
}
