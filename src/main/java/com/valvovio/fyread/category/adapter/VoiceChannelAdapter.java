/*
 * Shows the audiobooks of a listening channel as rows of the item_category_book layout. Each row
 * gets its cover, title, author and description from a VoiceChannelInfo, and row creation, clicks
 * and empty states come from BaseRecyclerAdapter.
 */
package com.valvovio.fyread.category.adapter;

import android.app.Activity;
import android.databinding.ViewDataBinding;

import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.databinding.ItemCategoryBookBinding;
import com.valvovio.fyread.category.entity.VoiceChannelInfo;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;

import java.util.List;

/**
 * 听书频道的有声书列表
 */
public class VoiceChannelAdapter extends BaseRecyclerAdapter<VoiceChannelInfo> {

    public VoiceChannelAdapter(Activity activity, List<VoiceChannelInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_book;
    }

    @Override
    protected void convert(ViewDataBinding binding, VoiceChannelInfo data) {
        // The cast relies on getLayoutRes() naming item_category_book, so the base adapter
        // inflates that layout's binding for every content row.
        ItemCategoryBookBinding b = (ItemCategoryBookBinding) binding;
        ImageLoader.loadImage(data.getCover_url(), b.ivCover);
        b.tvName.setText(data.getBook_name());
        b.tvAuthor.setText(data.getAuthor_name());
        b.tvDescription.setText(data.getDescription());
    }
}
