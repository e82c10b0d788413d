package com.valvovio.fyread.category.comic.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * RecyclerView that also passes every touch event to a GestureDetector.
 */
public class RecyclerViewExtend extends RecyclerView {
    GestureDetector gestureDetector;

    public RecyclerViewExtend(Context context) {
        super(context);
    }

    public RecyclerViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExtend(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be set before the first touch event arrives, because dispatchTouchEvent calls the
     * detector without a null check.
     */
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // dispatchTouchEvent has already passed this event to the detector.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The detector sees each event before normal dispatch. Returning true keeps this view
        // receiving the rest of the gesture whatever the children report.
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }
}
