package com.valvovio.fyread.category.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

/**
 * item_category_text 的绑定：一行文字（章节名、榜单名）。
 */
public class ItemCategoryTextBinding extends StaticBinding {
    public final TextView tvName;

    public ItemCategoryTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvName = (TextView) root;
    }

    public static ItemCategoryTextBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemCategoryTextBinding(bindingComponent, check(view, "item_category_text"));
    }
}
