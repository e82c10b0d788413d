/*
 * Holds the three text views of an item_givedetail row, found by id through RowBinding;
 * GiveDetailAdapter fills them itself, since bindItem is not overridden here.
 */
package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.my.R;

/**
 * item_givedetail 的绑定
 */
public class GiveDetailItemBinding extends RowBinding {
    public final TextView titleView;
    public final TextView moneyView;
    public final TextView timeView;

    public GiveDetailItemBinding(View root) {
        // The id order fixes the slots: tv_title goes to views[1], tv_money to views[2] and
        // tv_time to views[3].
        super(root, "item_givedetail", R.id.tv_title, R.id.tv_money, R.id.tv_time);
        titleView = (TextView) views[1];
        moneyView = (TextView) views[2];
        timeView = (TextView) views[3];
    }

    public static GiveDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new GiveDetailItemBinding(view);
    }
}
