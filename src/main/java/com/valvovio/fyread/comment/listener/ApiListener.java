/*
 * Callback that receives the clicked view and the data bound to it.
 */
package com.valvovio.fyread.comment.listener;

import android.view.View;

/**
 * 列表项等视图事件的回调。
 */
public interface ApiListener {
    void onViewEvent(View view, Object data);
}
