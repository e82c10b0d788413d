/*
 * Paged list activity. initData wires the recyclerView with the subclass's adapter and a load-more
 * footer, then asks for the first page. Each success is handed to addPage and advances page, while
 * a failure sets the error state. Subclasses build the call in loadData and pass it to
 * request(tag, call, isLoading).
 */
package com.valvovio.fyread.comment.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.widgets.ui.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 分页列表 Activity：布局里的 recyclerView 显示 datas，page 为下一次要请求的页码。
 * 标记：-1 首次加载，-2 加载更多。
 */
public abstract class BaseRecyclerViewActivity<A> extends BaseNetActivity<A> {
    protected List datas = new ArrayList();
    protected int page = 1;
    protected LoadMoreRecyclerView recyclerView;

    public abstract void loadData(int tag, boolean isLoading);

    public abstract BaseRecyclerAdapter createAdapter();

    @Override
    protected void initData() {
        // This runs in initData, so the layout holding R.id.recyclerView must already be set in
        // initLayout or initViews, or the lookup returns null.
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(createAdapter());
        recyclerView.setFooterResource(R.layout.view_load_more);
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(-2, false);
            }
        });
        loadData(-1, true);
    }

    public void request(int tag, Call<?> call, boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        request(tag, call);
    }

    public void showLoading() {
        recyclerView.setState(BaseRecyclerAdapter.STATE_LOADING);
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
        onListLoaded(tag, (BaseListEntity) content);
    }

    public void onListLoaded(int tag, BaseListEntity data) {
        // page == 1 tells addPage whether this is the first page, and a null entity is passed on
        // as null data. The tag is not used, and page advances even for an empty result, e.g. from
        // 1 to 2 after the first load.
        recyclerView.addPage(datas, data == null ? null : data.getData(), page == 1);
        page++;
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
        recyclerView.setState(BaseRecyclerAdapter.STATE_ERROR);
    }
}
