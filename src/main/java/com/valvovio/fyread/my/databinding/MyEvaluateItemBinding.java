/*
 * Exposes the single book name view of an item_myevaluate_list row, found through RowBinding.
 */
package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.my.R;

/**
 * item_myevaluate_list 的绑定
 */
public class MyEvaluateItemBinding extends RowBinding {
    public final TextView bookNameView;

    public MyEvaluateItemBinding(View root) {
        // With one id the views array has two slots, and tv_book_name takes slot 1.
        super(root, "item_myevaluate_list", R.id.tv_book_name);
        bookNameView = (TextView) views[1];
    }

    public static MyEvaluateItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MyEvaluateItemBinding(view);
    }
}
