/*
 * Data-binding class for item_famous_author, where the root view itself is the avatar ImageView.
 */
package com.valvovio.fyread.recomment.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.valvovio.fyread.databinding.PlainBinding;
import android.widget.ImageView;

/**
 * item_famous_author 的绑定：根布局就是作者头像。
 */
public class FamousAuthorBinding extends PlainBinding {
    /**
     * Stays empty: no child view is mapped by id, only the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView avatar;

    public FamousAuthorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Size 1 holds just the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The root is cast to ImageView, so the layout's top element must be one or this throws
        // ClassCastException.
        this.avatar = (ImageView) bindings[0];
    }

    public static FamousAuthorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_famous_author_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FamousAuthorBinding(bindingComponent, view);
    }
}
