/*
 * Looks up the user avatar and content text of an item_like_list row through RowBinding; it sets
 * no data itself, since bindItem is not overridden.
 */
package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.my.R;

/**
 * item_like_list 的绑定
 */
public class LikeItemBinding extends RowBinding {
    public final ImageView userImage;
    public final TextView contentView;

    public LikeItemBinding(View root) {
        // iv_user_image lands in views[1] and tv_content in views[2].
        super(root, "item_like_list", R.id.iv_user_image, R.id.tv_content);
        userImage = (ImageView) views[1];
        contentView = (TextView) views[2];
    }

    public static LikeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new LikeItemBinding(view);
    }
}
