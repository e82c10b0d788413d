/*
 * Binds book recommendations into item_common_book grid cells, loading each cover and showing or
 * removing the monthly-VIP badge from the book's flag, with the row count fixed by the
 * constructor's size rather than by the list's length.
 */
package com.valvovio.fyread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.RecommendViewType;
import com.valvovio.fyread.recomment.databinding.CommonBookBinding;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

import java.util.List;

public class GridCountdownAdapter extends BaseRecyclerAdapter<BookRecommendInfo> {
    private int itemCount = 0;

    public GridCountdownAdapter(List<BookRecommendInfo> datas, int size) {
        super(datas);
        this.itemCount = size;
    }

    @Override
    public int getItemCount() {
        // Both branches yield itemCount, so the result is exactly the constructor's size, 0
        // included.
        if (itemCount != 0)
            return itemCount;
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_book;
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
        CommonBookBinding bookBinding = (CommonBookBinding) binding;
        ImageLoader.loadImage(data.getCover_url(), bookBinding.cover);
        // Visibility is set in both cases because RecyclerView reuses cell views, and a reused
        // cell would otherwise keep the previous book's badge; GONE rather than INVISIBLE also
        // frees the badge's space.
        if (data.getIs_monthvip()) {
            bookBinding.monthVipSign.setVisibility(View.VISIBLE);
        } else {
            bookBinding.monthVipSign.setVisibility(View.GONE);
        }

    }
}
