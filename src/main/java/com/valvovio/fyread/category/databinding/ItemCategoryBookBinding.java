/*
 * Binding for item_category_book that looks up the cover image and three text views once, in the
 * constructor, so adapters can set them without repeated lookups. bind() wraps a view after
 * checkTag with the layout name.
 */
package com.valvovio.fyread.category.databinding;

import com.valvovio.fyread.databinding.PlainBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.category.R;

/**
 * item_category_book 的绑定：封面、书名、作者、简介。
 */
public class ItemCategoryBookBinding extends PlainBinding {
    public final ImageView ivCover;
    public final TextView tvName;
    public final TextView tvAuthor;
    public final TextView tvDescription;

    public ItemCategoryBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the layout lacks an id, so a missing view leaves its
        // field null instead of failing here.
        ivCover = (ImageView) root.findViewById(R.id.iv_cover);
        tvName = (TextView) root.findViewById(R.id.tv_name);
        tvAuthor = (TextView) root.findViewById(R.id.tv_author);
        tvDescription = (TextView) root.findViewById(R.id.tv_description);
    }

    public static ItemCategoryBookBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemCategoryBookBinding(bindingComponent, checkTag(view, "item_category_book"));
    }
}
