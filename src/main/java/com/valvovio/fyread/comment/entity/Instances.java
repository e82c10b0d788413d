/*
 * Forwards view events to a settable ApiListener and does nothing when none is set.
 * BaseRecyclerAdapter calls it on each row click, alongside its own listener.
 */
package com.valvovio.fyread.comment.entity;

import android.content.Context;
import android.view.View;

import com.valvovio.fyread.comment.listener.ApiListener;

/**
 * 绑定里的点击事件经此转给页面的 ApiListener。
 */
public class Instances<T> {
    private ApiListener listener;

    public Instances(Context context) {
    }

    public void setOnclick(ApiListener listener) {
        this.listener = listener;
    }

    public void onViewEvent(View view, Object data) {
        if (listener != null) {
            listener.onViewEvent(view, data);
        }
    }
}
