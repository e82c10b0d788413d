/*
 * Binding for a chapter row whose root is the chapter-name TextView itself, so it needs one slot
 * and no id table. bind first passes the view through checkTag.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

/**
 * item_chapter 的绑定：目录里的一章，根布局就是章名。
 */
public class ItemChapterBinding extends PlainBinding {
    public final TextView tvChapterName;

    public ItemChapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        // Slot 0 is the root, so the layout's root must be a TextView or this cast throws.
        tvChapterName = (TextView) bindings[0];
    }

    public static ItemChapterBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemChapterBinding(bindingComponent, checkTag(view, "item_chapter"));
    }
}
