/*
 * Binding for item_category_user rows, which pair a user's round avatar and nickname with one line
 * of text for comments and rewards. Views are found once in the constructor, and bind() wraps a
 * view after checkTag with the layout name.
 */
package com.valvovio.fyread.category.databinding;

import com.valvovio.fyread.databinding.PlainBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.category.R;
import com.valvovio.fyread.lib.ui.CircleImageView;

/**
 * item_category_user 的绑定：用户头像、昵称和一行文字（评论、打赏）。
 */
public class ItemCategoryUserBinding extends PlainBinding {
    public final CircleImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvText;

    public ItemCategoryUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast requires the iv_avatar view to be a CircleImageView.
        ivAvatar = (CircleImageView) root.findViewById(R.id.iv_avatar);
        tvName = (TextView) root.findViewById(R.id.tv_name);
        tvText = (TextView) root.findViewById(R.id.tv_text);
    }

    public static ItemCategoryUserBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemCategoryUserBinding(bindingComponent, checkTag(view, "item_category_user"));
    }
}
