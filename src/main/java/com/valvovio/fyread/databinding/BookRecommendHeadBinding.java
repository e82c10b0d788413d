/*
 * Binding for fragment_bookrecommend_headview that maps six ids to slots 1 to 6. The five channel
 * buttons are exposed as plain Views and the section holder as a LinearLayout.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valvovio.fyread.R;

/**
 * 书城首页列表头部的绑定：频道按钮和放推荐栏目的容器。
 */
public class BookRecommendHeadBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View tvGirlchannel;
    public final View tvBoychannel;
    public final View tvFinish;
    public final View tvEndbook;
    public final View tvRank;
    /**
     * Declared as LinearLayout, so the view with id ly_section must be one or the constructor
     * throws ClassCastException.
     */
    public final LinearLayout sectionContainer;

    static {
        sViewsWithIds.put(R.id.tv_girlchannel, 1);
        sViewsWithIds.put(R.id.tv_boychannel, 2);
        sViewsWithIds.put(R.id.tv_finish, 3);
        sViewsWithIds.put(R.id.tv_endbook, 4);
        sViewsWithIds.put(R.id.tv_rank, 5);
        sViewsWithIds.put(R.id.ly_section, 6);
    }

    public BookRecommendHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 7 slots: the six ids plus 0 for the tagged root, whose tag is cleared right after, so
        // the same view cannot pass bind a second time.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvGirlchannel = (View) bindings[1];
        this.tvBoychannel = (View) bindings[2];
        this.tvFinish = (View) bindings[3];
        this.tvEndbook = (View) bindings[4];
        this.tvRank = (View) bindings[5];
        this.sectionContainer = (LinearLayout) bindings[6];
    }

    public static BookRecommendHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout passes; any other view, including an untagged one,
        // throws.
        if (!"layout/fragment_bookrecommend_headview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookRecommendHeadBinding(bindingComponent, view);
    }
}
