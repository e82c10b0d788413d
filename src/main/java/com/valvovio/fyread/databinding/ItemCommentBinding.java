/*
 * Binds the item_comment row layout, which holds one avatar, one name and one content view. The
 * static id table tells mapBindings which slot each found view goes into, and the constructor
 * reads the three views back out of those slots. bind checks the root's tag before building.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.R;

/**
 * item_comment 的绑定：一行书评、回复或粉丝（头像、名字、内容）。
 */
public class ItemCommentBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvContent;

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public ItemCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Four slots are needed because the highest index in sViewsWithIds is 3. If the layout
        // lacks one of the ids, that slot stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        ivAvatar = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
        tvContent = (TextView) bindings[3];
    }

    public static ItemCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemCommentBinding(bindingComponent, checkTag(view, "item_comment"));
    }
}
