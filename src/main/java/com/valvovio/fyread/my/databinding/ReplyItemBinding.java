/*
 * Finds the avatar image and title text of an item_reply_list row through RowBinding and exposes
 * them as fields; no data is set here.
 */
package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.my.R;

/**
 * item_reply_list 的绑定
 */
public class ReplyItemBinding extends RowBinding {
    public final ImageView userImage;
    public final TextView titleView;

    public ReplyItemBinding(View root) {
        // iv_user_image takes views[1] and tv_title takes views[2].
        super(root, "item_reply_list", R.id.iv_user_image, R.id.tv_title);
        userImage = (ImageView) views[1];
        titleView = (TextView) views[2];
    }

    public static ReplyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ReplyItemBinding(view);
    }
}
