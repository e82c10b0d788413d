/*
 * Binds category and ranking books to the item_category_book rows that BookChannelAdapter also
 * uses, reading cover, name, author and description from BookRankDetailInfo.
 */
package com.valvovio.fyread.category.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.databinding.ItemCategoryBookBinding;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.entity.BookRankDetailInfo;
import com.valvovio.fyread.lib.utils.ImageLoader;

import java.util.List;

/**
 * 分类、榜单书籍列表
 */
public class BookRankAdapter extends BaseRecyclerAdapter<BookRankDetailInfo> {

    public BookRankAdapter(List<BookRankDetailInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_book;
    }

    @Override
    protected void convert(ViewDataBinding binding, BookRankDetailInfo data) {
        // The cast matches getLayoutRes, which returns item_category_book. Every view is set on
        // each bind, so recycled rows carry nothing over.
        ItemCategoryBookBinding b = (ItemCategoryBookBinding) binding;
        ImageLoader.loadImage(data.getCover_url(), b.ivCover);
        b.tvName.setText(data.getBook_name());
        b.tvAuthor.setText(data.getAuthor_name());
        b.tvDescription.setText(data.getDescription());
    }
}
