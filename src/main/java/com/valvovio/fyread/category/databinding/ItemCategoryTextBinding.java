/*
 * Binding for item_category_text, a layout whose root view is itself the single TextView, used for
 * one line of text such as a chapter name.
 */
package com.valvovio.fyread.category.databinding;

import com.valvovio.fyread.databinding.PlainBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

/**
 * item_category_text 的绑定：一行文字（章节名、榜单名）。
 */
public class ItemCategoryTextBinding extends PlainBinding {
    public final TextView tvName;

    public ItemCategoryTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root is cast directly, so the layout's root must be a TextView or construction
        // throws ClassCastException.
        tvName = (TextView) root;
    }

    public static ItemCategoryTextBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemCategoryTextBinding(bindingComponent, checkTag(view, "item_category_text"));
    }
}
