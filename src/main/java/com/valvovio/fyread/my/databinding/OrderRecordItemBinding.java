package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.valvovio.fyread.my.R;

/**
 * item_orderrecord 的绑定
 */
public class OrderRecordItemBinding extends RowBinding {
    public final ImageView cover;

    public OrderRecordItemBinding(View root) {
        super(root, "item_orderrecord", R.id.cover);
        cover = (ImageView) views[1];
    }

    public static OrderRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new OrderRecordItemBinding(view);
    }
}
