/*
 * Binding for fragment_bookrecommend. The static block gives the eight ids slots 1 to 8, and the
 * constructor maps them with one extra slot for the root and casts each to its field's type. bind
 * rejects any view whose tag is not the tag expected for this layout.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.R;

/**
 * fragment_bookrecommend 的绑定：内容区、下拉刷新、错误页、顶栏搜索框和可折叠的横幅栏。
 */
public class BookRecommendBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final View netErrorView;
    public final AppBarLayout appBarLayout;
    public final View topBar;
    public final View searchLayout;
    public final ImageView ivSearch;
    public final TextView tvSearch;

    static {
        sViewsWithIds.put(R.id.ly_recommend_content, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.Neterror, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.ly_topbar, 5);
        sViewsWithIds.put(R.id.ly_search, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
    }

    public BookRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 9 slots: the root at 0 plus the eight ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Slot 0 holds the view tagged layout/fragment_bookrecommend_0 that bind checked; its tag
        // is cleared just above, so a second bind on the same view fails that check.
        this.contentLayout = (FrameLayout) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.netErrorView = (View) bindings[3];
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.topBar = (View) bindings[5];
        this.searchLayout = (View) bindings[6];
        this.ivSearch = (ImageView) bindings[7];
        this.tvSearch = (TextView) bindings[8];
    }

    public static BookRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view is rejected as well, because equals with a null tag is false, and the
        // message then shows null.
        if (!"layout/fragment_bookrecommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookRecommendBinding(bindingComponent, view);
    }
}
