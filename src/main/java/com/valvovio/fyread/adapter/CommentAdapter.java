/*
 * Adapter for comment rows: each BookCommentInfo fills an item_comment binding with avatar,
 * nickname and text.
 */
package com.valvovio.fyread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.databinding.ItemCommentBinding;
import com.valvovio.fyread.entity.BookCommentInfo;
import com.valvovio.fyread.lib.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 书评列表：头像、昵称、内容
 */
public class CommentAdapter extends BaseRecyclerAdapter<BookCommentInfo> {

    public CommentAdapter(Context context, ArrayList<BookCommentInfo> comments, String bookId) {
        super(comments);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_comment;
    }

    @Override
    protected void convert(ViewDataBinding binding, BookCommentInfo data) {
        ItemCommentBinding item = (ItemCommentBinding) binding;
        ImageLoader.loadAvatar(data.getUser_image(), item.ivAvatar);
        // Shows nick_name, while the reward list on the same layout shows user_name.
        item.tvName.setText(data.getNick_name());
        item.tvContent.setText(data.getContent());
    }
}
