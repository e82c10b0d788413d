/*
 * Single-method callback fired when the user taps retry on an error page.
 */
package com.valvovio.fyread.comment.statuslayout;

/**
 * 错误页上点了重试。
 */
public interface StatusLayoutListener {
    void onRetry();
}
