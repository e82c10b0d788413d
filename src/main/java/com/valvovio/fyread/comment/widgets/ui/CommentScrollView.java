/*
 * A ScrollView that reports each scroll change to one optional listener and measures its content
 * with no height limit. onScrollChanged lets the superclass update first and only then calls the
 * listener, so the listener sees the view already at the new position. A later call to
 * setCommentScrollViewListener replaces the earlier listener.
 */
package com.valvovio.fyread.comment.widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 把滚动位置交给监听的 ScrollView。
 */
public class CommentScrollView extends ScrollView {
    /**
     * Null until set; while it is null, scroll changes are simply not forwarded.
     */
    private OnScrollChangedListener listener;

    public CommentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCommentScrollViewListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            // Passes itself along with the new and old offsets, so one listener can serve several
            // scroll views.
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /** 内容按不限高度量（高度提示为 0），里面的列表才会排出全部行。 */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightUsed);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(CommentScrollView commentScrollView, int x, int y, int oldx, int oldy);
    }
}
