/*
 * Binds book comments to item_category_user rows showing avatar, nickname and comment text.
 * VCRewardActivity uses the same layout but puts a reward line where this adapter puts the
 * comment.
 */
package com.valvovio.fyread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.databinding.ItemCategoryUserBinding;
import com.valvovio.fyread.category.entity.VCBookCommentInfo;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;

import java.util.List;

/**
 * 书籍评论：头像、昵称、内容
 */
public class BookCommentAdapter extends BaseRecyclerAdapter<VCBookCommentInfo> {

    public BookCommentAdapter(Context context, List<VCBookCommentInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_user;
    }

    @Override
    protected void convert(ViewDataBinding binding, VCBookCommentInfo data) {
        ItemCategoryUserBinding b = (ItemCategoryUserBinding) binding;
        // The avatar goes through loadAvatar, the same loader the reward list uses for user
        // pictures.
        ImageLoader.loadAvatar(data.getUser_image(), b.ivAvatar);
        b.tvName.setText(data.getNick_name());
        b.tvText.setText(data.getContent());
    }
}
