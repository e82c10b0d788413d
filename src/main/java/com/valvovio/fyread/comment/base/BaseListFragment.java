/*
 * Paged list fragment. initViews finds the list and refresh layout in the binding's root and wires
 * load-more and pull-to-refresh, then onViewCreated sets the default adapter if none exists and
 * loads the first page. Responses go through onListLoaded or onApiFailure, both of which stop the
 * refresh spinner. pageNum holds the page to request next and is reset to 1 by pull-to-refresh.
 */
package com.valvovio.fyread.comment.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.widgets.ui.LoadMoreRecyclerView;

import java.util.ArrayList;

/**
 * 分页列表 Fragment：A 接口类型，E 列表实体，B 布局的绑定。布局里要有 recyclerView 和 refreshLayout。
 * pageNum 为下一次要请求的页码。标记：-1 首次加载，-2 加载更多，-4 下拉刷新。
 */
public abstract class BaseListFragment<A, E, B extends ViewDataBinding> extends BaseFragment<A, B> {
    protected ArrayList dataList = new ArrayList();
    protected int pageNum = 1;
    protected LoadMoreRecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;

    public abstract void loadData(int flag, boolean showLoading);

    public abstract BaseRecyclerAdapter createAdapter();

    @Override
    protected void initViews() {
        // initData runs before initViews, so recyclerView and refreshLayout are still null during
        // initData; the layout must contain both ids.
        recyclerView = (LoadMoreRecyclerView) binding.getRoot().findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) binding.getRoot().findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(createLayoutManager(getActivity()));
        recyclerView.setFooterResource(getFooterRes());
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(-2, false);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDataRefresh();
            }
        });
    }

    /** 子类没有自己设适配器时用 createAdapter()，然后加载第一页。 */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated has already run initViews, so recyclerView is set, and an adapter a
        // subclass attached in initViews or initListener is kept.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(createAdapter());
        }
        loadData(-1, true);
    }

    /** 下拉刷新：从第一页重新加载。 */
    protected void onDataRefresh() {
        // Resetting first makes onListLoaded see pageNum == 1 and pass true to addPage. For
        // example, after three pages pageNum is 4; refresh sets it to 1, and a success leaves it
        // at 2.
        pageNum = 1;
        loadData(-4, false);
    }

    @Override
    protected void showLoading() {
        // When getLoadingLayoutRes() returns 0 the state is left as it is, so no loading row
        // appears on the first load.
        if (getLoadingLayoutRes() != 0) {
            recyclerView.setState(BaseRecyclerAdapter.STATE_LOADING);
        }
    }

    @Override
    public void onApiSuccess(int flag, Object content) {
        onListLoaded(flag, (BaseListEntity) content);
    }

    public void onListLoaded(int flag, BaseListEntity data) {
        // A null entity passes null on, and pageNum advances after every success, even one with an
        // empty page.
        recyclerView.addPage(dataList, data == null ? null : data.getData(), pageNum == 1);
        pageNum++;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onApiFailure(int flag, int code, String msg) {
        recyclerView.setState(BaseRecyclerAdapter.STATE_ERROR);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeLoad();
    }

    /** 每次回到页面时调用。 */
    protected void onResumeLoad() {
    }

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /** 加载更多时列表底部的布局。 */
    public int getFooterRes() {
        return R.layout.view_load_more;
    }

    /** 首次加载时列表显示适配器的加载行；返回 0 则不显示。 */
    public int getLoadingLayoutRes() {
        return R.layout.view_loading;
    }

    /** 列表类型，供子类区分。 */
    public int getListType() {
        return 0;
    }

    /** 列表头部的行数。 */
    public int getHeaderCount() {
        return 0;
    }

    /** 列表项的间距。 */
    public int getItemOffset() {
        return 0;
    }
}
