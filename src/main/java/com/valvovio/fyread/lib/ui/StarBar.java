/*
 * RatingBar with two named helpers: setStarMark sets the rating, and refresh asks for a redraw
 * through invalidate.
 */
package com.valvovio.fyread.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分星条：setStarMark 设分数（满分为星数），refresh 重画。
 */
public class StarBar extends RatingBar {

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        setRating(mark);
    }

    public void refresh() {
        invalidate();
    }
}
