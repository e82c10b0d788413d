/*
 * Recommend section that lays out books in a four-column grid, where the first book fills a whole
 * row. It uses HeadRecommendAdapter with itself as the event listener and opens book detail on a
 * tap.
 */
package com.valvovio.fyread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.recomment.lib.adapter.HeadRecommendAdapter;

/**
 * 头条栏目：第一本书占一整行，其余为四列封面。
 */
public class FifthRecommendAdapter extends RecommendSectionFragment {

    @Override
    protected void setupView() {
        // Sets the inherited maxCount to 5: one full-width book plus four one-column books fill
        // exactly two grid rows.
        maxCount = 5;
    }

    @Override
    protected void onBookClick(View view, BookRecommendInfo data) {
        // Same implicit book-detail action as the other sections, with the id as a String extra.
        Intent intent = new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The inherited dataList and displayCount are passed on, and this fragment receives the
        // adapter's view events.
        HeadRecommendAdapter adapter = new HeadRecommendAdapter(getActivity(), dataList, displayCount);
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes all 4 columns and every other position takes 1, so positions 1
                // to 4 share the second row and a sixth book would start a third.
                return position == 0 ? 4 : 1;
            }
        });
        return layoutManager;
    }
}
