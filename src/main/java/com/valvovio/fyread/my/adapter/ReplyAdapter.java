/*
 * Renders reply rows. Each row shows the avatar from the reply's user image and a title string
 * built by ReplyData.getTitleStr, with the shared loading layout and an error layout specific to
 * replies.
 */
package com.valvovio.fyread.my.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.my.AdapterLayouts;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.databinding.ReplyItemBinding;
import com.valvovio.fyread.my.entity.ReplyData;

import java.util.List;

public class ReplyAdapter extends BaseRecyclerAdapter<ReplyData> {

    public ReplyAdapter(List<ReplyData> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_reply_list;
    }

    @Override
    protected int getErrorLayoutRes() {
        return AdapterLayouts.errorReply;
    }

    @Override
    protected int getLoadingLayoutRes() {
        return AdapterLayouts.loadingLayout;
    }

    @Override
    protected void convert(ViewDataBinding binding, ReplyData data) {
        ReplyItemBinding bind = (ReplyItemBinding) binding;
        ImageLoader.loadAvatar(data.getUser_image(), bind.userImage);
        // getTitleStr receives the row's Context from its root view, and the text it returns is
        // set as is.
        bind.titleView.setText(data.getTitleStr(bind.getRoot().getContext()));
    }

}
