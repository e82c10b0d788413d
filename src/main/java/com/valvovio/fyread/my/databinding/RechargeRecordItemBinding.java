/*
 * Looks up the date, type, money and coin text views of an item_rechargerecord row through
 * RowBinding; it does not fill them, as bindItem is not overridden.
 */
package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.my.R;

/**
 * item_rechargerecord 的绑定
 */
public class RechargeRecordItemBinding extends RowBinding {
    public final TextView dateView;
    public final TextView typeView;
    public final TextView moneyView;
    public final TextView coinView;

    public RechargeRecordItemBinding(View root) {
        // The four ids fill views[1] to views[4] in this order, so tv_coin is views[4].
        super(root, "item_rechargerecord", R.id.tv_date, R.id.tv_type, R.id.tv_money, R.id.tv_coin);
        dateView = (TextView) views[1];
        typeView = (TextView) views[2];
        moneyView = (TextView) views[3];
        coinView = (TextView) views[4];
    }

    public static RechargeRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new RechargeRecordItemBinding(view);
    }
}
