/*
 * Shows up to five books of a recommend section as one horizontal row of author avatars, and
 * tapping one opens that book's detail screen. The base class calls setupView before it builds the
 * layout manager and adapter, so the limit set here is already in place when bindData clamps
 * displayCount.
 */
package com.valvovio.fyread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.recomment.lib.adapter.FamousAuthorAdapter;

/**
 * 名家栏目：一行作者头像，点头像打开他的书。
 */
public class ListRecommendFragment extends RecommendSectionFragment {

    @Override
    protected void setupView() {
        maxCount = 5;
    }

    @Override
    protected void onBookClick(View view, BookRecommendInfo data) {
        // Implicit intent by action string; the detail screen takes the book id as a String extra,
        // so the numeric id is converted first.
        Intent intent = new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        FamousAuthorAdapter adapter = new FamousAuthorAdapter(dataList, displayCount);
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    }
}
