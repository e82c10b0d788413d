/*
 * Base fragment for one recommend section. onCreateView reads the section from the arguments,
 * fills the header, lets the subclass configure itself in setupView, sets the layout manager and
 * then calls bindData, which copies the book list and builds a fresh adapter. A tap on the header
 * action goes through onClick to onTypeClick, which rotates the list and rebuilds the adapter.
 * Item taps reported by the adapter arrive in onViewEvent and go to onBookClick. Subclasses must
 * set maxCount in setupView because bindData reads it.
 */
package com.valvovio.fyread.recomment.lib;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.binding.RecommendSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 推荐栏目的基类：参数 KEY_DATA 为栏目 (BookRecommendData)。标题栏显示栏目名，右侧动作默认“换一换”，
 * 点击交给 onTypeClick；列表显示 displayCount 本书 (不超过 maxCount，0 为不限)。
 * 子类在 setupView 里定标题栏、maxCount 和列表样式。
 */
public abstract class RecommendSectionFragment extends Fragment implements ApiListener, View.OnClickListener {
    public static final String KEY_DATA = "KEY_DATA";

    protected BookRecommendData section;
    protected RecommendSection sectionHolder;
    protected int maxCount;
    protected int displayCount;
    protected RecyclerView recyclerView;
    /**
     * Owned by this fragment and handed by reference to each adapter from createAdapter, so
     * bindData and onTypeClick change it in place instead of replacing it.
     */
    protected List<BookRecommendInfo> dataList = new ArrayList<>();

    protected abstract void setupView();

    protected abstract void onBookClick(View view, BookRecommendInfo data);

    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sectionHolder = DataBindingUtil.inflate(inflater, R.layout.recommend_section, container, false);
        recyclerView = sectionHolder.recyclerView;
        // The arguments must hold KEY_DATA; without it section is null and the next line throws.
        section = (BookRecommendData) getArguments().getSerializable(KEY_DATA);
        sectionHolder.titleView.setText(section.getType_name());
        sectionHolder.moreView.setOnClickListener(this);
        // Provisional full count, visible to setupView; bindData recomputes it from maxCount
        // straight afterwards.
        displayCount = section.getBooklist().size();
        setupView();
        recyclerView.setLayoutManager(createLayoutManager());
        bindData(section);
        return sectionHolder.getRoot();
    }

    /**
     * 显示栏目的书：最多 maxCount 本。
     */
    public void bindData(BookRecommendData data) {
        section = data;
        dataList.clear();
        dataList.addAll(data.getBooklist());
        // With 8 books, maxCount 5 gives 5 and maxCount 0 gives 8; with 3 books, maxCount 5 gives
        // 3.
        displayCount = maxCount != 0 ? Math.min(dataList.size(), maxCount) : dataList.size();
        // A new adapter is built on every bind because each adapter takes displayCount when it is
        // constructed.
        recyclerView.setAdapter(createAdapter());
    }

    /**
     * 刷新后同一栏目的新数据。
     */
    public void updateData(BookRecommendData data) {
        bindData(data);
    }

    public int getTypeId() {
        return section.getType_id();
    }

    protected void setHeader(String text, int iconRes) {
        sectionHolder.actionView.setText(text);
        sectionHolder.actionIcon.setImageResource(iconRes);
    }

    protected void setHeaderIcon(int iconRes) {
        sectionHolder.iconView.setImageResource(iconRes);
    }

    /**
     * 默认动作“换一换”：后面的书换到前面来。
     */
    protected void onTypeClick(View v, int typeId) {
        // With books a to h and displayCount 5, rotating by -5 gives f g h a b c d e, so the first
        // five shown are now f g h a b. With an empty list displayCount is 0 and nothing moves.
        Collections.rotate(dataList, -displayCount);
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    public void onClick(View v) {
        onTypeClick(v, getTypeId());
    }

    @Override
    public void onViewEvent(View view, Object data) {
        // The cast relies on the adapter reporting BookRecommendInfo items only.
        onBookClick(view, (BookRecommendInfo) data);
    }

    /**
     * 设置阅读偏好回来后，按新的偏好重显栏目。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rebinds the stored section; nothing is fetched here, so only the adapter is rebuilt.
        if (resultCode == Activity.RESULT_OK) {
            bindData(section);
        }
    }
}
