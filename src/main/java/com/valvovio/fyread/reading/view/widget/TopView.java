/*
 * Top bar view that inflates its layout into itself and keeps references to the back button area,
 * title, divider and right-hand buttons. Callers get the back area and its id, and can show or
 * hide the right-hand buttons.
 */
package com.valvovio.fyread.reading.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovio.fyread.reading.R;

public class TopView extends FrameLayout {

    private RelativeLayout rootLayout;
    private LinearLayout backLayout;
    private TextView backText;
    private ImageView backIcon;
    private TextView titleText;
    private View rightButtons;
    private View placeholderView = null;
    View lineView;
    /**
     * Set only by the one-argument constructor and null otherwise; initViews uses getContext
     * instead.
     */
    private Context context = null;

    public TopView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called from both constructors, so a subclass override runs before the subclass's own fields
     * are initialized.
     */
    protected void initViews() {
        // Passing this as root attaches the inflated layout as a child of this frame.
        inflate(getContext(), R.layout.layout_reading_topview, this);
        rootLayout = (RelativeLayout) findViewById(R.id.ly_topview);
		backLayout = (LinearLayout) findViewById(R.id.ly_reading_topview_back);
        backText = (TextView) findViewById(R.id.tv_reading_topview_back);
        backIcon = (ImageView)findViewById(R.id.iv_reading_topview_back);
        titleText = (TextView)findViewById(R.id.iv_reading_topview_title);
        lineView = findViewById(R.id.view_line1);
        rightButtons = findViewById(R.id.ly_reading_topview_right);
    }

    public View getBackView() {
        return backLayout;
    }

    public int getBackViewID() {
        return backLayout.getId();
    }

    public void setRightButtomsVisibility(int visibility) {
        rightButtons.setVisibility(visibility);
    }

}
