/*
 * Gives typed access to the old price, price and buy text views of a monthvip_item row, looked up
 * by id through RowBinding; no data is bound here.
 */
package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.my.R;

/**
 * monthvip_item 的绑定
 */
public class MonthVipItemBinding extends RowBinding {
    public final TextView oldPriceView;
    public final TextView priceView;
    public final TextView buyView;

    public MonthVipItemBinding(View root) {
        // The ids map in order to views[1] through views[3].
        super(root, "monthvip_item", R.id.tv_old_price, R.id.tv_price, R.id.tv_buy);
        oldPriceView = (TextView) views[1];
        priceView = (TextView) views[2];
        buyView = (TextView) views[3];
    }

    public static MonthVipItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MonthVipItemBinding(view);
    }
}
