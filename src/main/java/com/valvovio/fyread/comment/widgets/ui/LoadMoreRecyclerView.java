/*
 * Keeps the header, footer resource and load-more flag in its own fields and pushes them into the
 * adapter whenever one of them or the adapter changes, so these can be set before or after
 * setAdapter. Paging works as a cycle: onScrolled sets loading and calls the listener once, and
 * the caller then fetches a page and passes it to addPage. addPage updates the flag and the empty
 * state, and through notifyData it clears loading so the next trigger can fire.
 */
package com.valvovio.fyread.comment.widgets.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 带头部和加载更多底部的 RecyclerView。头部、底部交给 BaseRecyclerAdapter 显示，换适配器后仍保留；
 * 可加载更多时，滑到底部显示底部并通知 OnLoadMoreListener。
 */
public class LoadMoreRecyclerView extends RecyclerView {
    /** 一页的条数：返回满一页才可能还有下一页。 */
    public static final int PAGE_SIZE = 10;

    private View headerView;
    private int footerRes;
    private boolean loadMoreEnable;
    /**
     * Stops onLoadMore from firing again while a request is outstanding; only notifyData resets
     * it, and setState and addPage both reach notifyData.
     */
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        applyToAdapter();
    }

    public void setFooterResource(int footerRes) {
        this.footerRes = footerRes;
        applyToAdapter();
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        applyToAdapter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        applyToAdapter();
    }

    /** 数据变了：刷新列表，可以再次加载更多。 */
    public void notifyData() {
        loading = false;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** 列表为空时显示的状态，见 BaseRecyclerAdapter.STATE_*。 */
    public void setState(int state) {
        if (getAdapter() instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) getAdapter()).setState(state);
        }
        notifyData();
    }

    /**
     * 一页数据到达：第一页替换原有数据，后面的页接在后面；满一页才可继续加载更多；列表为空时显示错误行。
     */
    @SuppressWarnings("unchecked")
    public void addPage(List dataList, List page, boolean firstPage) {
        if (firstPage) {
            dataList.clear();
        }
        if (page != null) {
            dataList.addAll(page);
        }
        // Example: a page of 10 items keeps paging on, while a page of 7 or a null page turns it
        // off and drops the footer.
        setLoadMoreEnable(page != null && page.size() >= PAGE_SIZE);
        setState(dataList.isEmpty() ? BaseRecyclerAdapter.STATE_ERROR : BaseRecyclerAdapter.STATE_CONTENT);
    }

    private void applyToAdapter() {
        if (getAdapter() instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) getAdapter();
            adapter.setHeaderView(headerView);
            adapter.setFooterResource(loadMoreEnable ? footerRes : 0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Fires only on a downward scroll that can go no further down, so reaching the end through
        // layout alone or by scrolling up does not fire it.
        if (dy > 0 && loadMoreEnable && !loading && loadMoreListener != null && !canScrollVertically(1)) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
