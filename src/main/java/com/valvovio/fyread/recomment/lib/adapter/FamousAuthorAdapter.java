/*
 * Binds author recommendations into RecyclerView rows of item_famous_author, loading each entry's
 * user image into the avatar view, with the row count taken from the size given to the constructor
 * rather than from the list's length.
 */
package com.valvovio.fyread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.RecommendViewType;
import com.valvovio.fyread.recomment.databinding.FamousAuthorBinding;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

import java.util.List;

public class FamousAuthorAdapter extends BaseRecyclerAdapter<BookRecommendInfo> {
    private int itemCount = 0;

    /**
     * size is stored as the displayed count, so passing 0 shows no rows even when datas has
     * entries.
     */
    public FamousAuthorAdapter(List<BookRecommendInfo> datas, int size) {
        super(datas);
        this.itemCount = size;
    }

    @Override
    public int getItemCount() {
        if (itemCount != 0)
            return itemCount;
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_famous_author;
    }

    @Override
    protected int getHeaderViewType() {
        return RecommendViewType.HEADER;
    }

    @Override
    protected int getFooterViewType() {
        return RecommendViewType.FOOTER;
    }

    @Override
    protected void convert(ViewDataBinding binding, BookRecommendInfo data) {
        FamousAuthorBinding authorBinding = (FamousAuthorBinding) binding;
        // Only the avatar is bound; no text or badge fields of the row are touched here.
        ImageLoader.loadAvatar(data.getUser_image(),authorBinding.avatar);
    }

}
