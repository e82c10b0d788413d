/*
 * Each callback receives only the chosen text as a String, with no position or selection range.
 */
package com.valvovio.fyread.reading.listener;

/**
 * Title: 文本（标记文本、选中后回调接口）</br>
 * Description: 定义分享、复制、注释、标记等操作</br>
 *
 */
public interface TextActionListener {

    public void onShare(String text);

    public void onComment(String text);

    public void onMark(String text);

    public void onCopy(String text);

}
