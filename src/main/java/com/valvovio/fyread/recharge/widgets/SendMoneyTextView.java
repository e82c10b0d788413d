/*
 * TextView subclass for the bonus-coin label. It has only the two-argument constructor, the one
 * used when a layout is inflated.
 */
package com.valvovio.fyread.recharge.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 充值金额角上的赠送书币标签。
 */
public class SendMoneyTextView extends TextView {

    public SendMoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
