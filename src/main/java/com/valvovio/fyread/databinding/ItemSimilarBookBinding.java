/*
 * Binding for item_similar_book that fetches the cover image and the title text. A static id table
 * sends each view to a slot, and bind verifies the root's tag first.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.R;

/**
 * item_similar_book 的绑定：相似书的封面和书名。
 */
public class ItemSimilarBookBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivCover;
    public final TextView tvName;

    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public ItemSimilarBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Three slots, one more than the largest index 2; slot 0 is never read here.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ivCover = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
    }

    public static ItemSimilarBookBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemSimilarBookBinding(bindingComponent, checkTag(view, "item_similar_book"));
    }
}
