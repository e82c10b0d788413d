/*
 * Adapter for the bookstore's book list: each BookRecommendInfo fills an item_fifth_recommend
 * binding, and the cover is loaded here.
 */
package com.valvovio.fyread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.recomment.databinding.FifthRecommendBinding;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

import java.util.List;

/**
 * 书城首页栏目下方的书籍列表：封面、书名、作者 (由绑定设置) 和简介。
 */
public class RecommendAdapter extends BaseRecyclerAdapter<BookRecommendInfo> {
    public RecommendAdapter(Context context, List<BookRecommendInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_fifth_recommend;
    }

    @Override
    protected void convert(ViewDataBinding binding, BookRecommendInfo data) {
        FifthRecommendBinding bookBinding = (FifthRecommendBinding) binding;
        ImageLoader.loadImage(data.getCover_url(), bookBinding.cover);
        // The readCount view receives the book's description text.
        bookBinding.readCount.setText(data.getDescription());
        // GONE removes the month-VIP badge from layout entirely, so it takes no space for books
        // that are not month VIP.
        bookBinding.monthVipSign.setVisibility(data.getIs_monthvip() ? View.VISIBLE : View.GONE);
    }
}
