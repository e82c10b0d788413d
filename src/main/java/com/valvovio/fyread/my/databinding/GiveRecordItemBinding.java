package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.valvovio.fyread.my.R;

/**
 * item_giverecord 的绑定
 */
public class GiveRecordItemBinding extends RowBinding {
    public final ImageView cover;

    public GiveRecordItemBinding(View root) {
        super(root, "item_giverecord", R.id.cover);
        cover = (ImageView) views[1];
    }

    public static GiveRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new GiveRecordItemBinding(view);
    }
}
