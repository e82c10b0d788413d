/*
 * Renders like rows: the liker's avatar plus a sentence that depends on like_type, with the title
 * between 《》 coloured through NetworkUtils.highlight.
 */
package com.valvovio.fyread.my.adapter;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.my.AdapterLayouts;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.databinding.LikeItemBinding;
import com.valvovio.fyread.my.entity.Like;

import java.util.List;

public class LikeAdapter extends BaseRecyclerAdapter<Like> {

    public LikeAdapter(List<Like> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_like_list;
    }

    @Override
    protected int getLoadingLayoutRes() {
        return AdapterLayouts.loadingLayout;
    }

    @Override
    protected int getErrorLayoutRes() {
        return AdapterLayouts.errorLike;
    }

    @Override
    protected void convert(ViewDataBinding binding, Like data) {
        LikeItemBinding bind = (LikeItemBinding) binding;
        ImageLoader.loadAvatar(data.getUser_image(), bind.userImage);
        // The title inside the brackets is highlighted
        if (data.getLike_type().equals("1")) {
            String postlike = "我喜欢你发表的《" + data.getTitle() + "》";
            // The prefix before the title is 8 characters, so the span runs from 8 to 8 + title
            // length. A 4-character title colours indices 8 to 12.
            bind.contentView.setText(NetworkUtils.highlight(ContextCompat.getColor(bind.getRoot().getContext(), R.color.thirteen_color), postlike, 8, data.getTitle().length() + 8));
        } else if (data.getLike_type().equals("2")) {
            String commentlike = "我在《" + data.getTitle() + "》喜欢你的评论";
            // Here the prefix is 3 characters, so a 4-character title colours indices 3 to 7.
            bind.contentView.setText(NetworkUtils.highlight(ContextCompat.getColor(bind.getRoot().getContext(), R.color.thirteen_color), commentlike, 3, data.getTitle().length() + 3));
        }
    }

}
