/*
 * Data-binding class for the recommend_section layout. It resolves the section head, icon, title,
 * more area, action text and icon, and the book list into public fields. bind checks the root's
 * layout tag before constructing. The constructor maps views by id through sViewsWithIds into an
 * array indexed by those numbers, with index 0 as the root.
 */
package com.valvovio.fyread.recomment.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovio.fyread.databinding.PlainBinding;
import com.valvovio.fyread.recomment.R;

/**
 * 推荐栏目的框架：标题栏 (图标、标题、右侧动作) 和书籍列表。
 */
public class RecommendSection extends PlainBinding {
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the casts
     * in the constructor, or a view lands in the wrong field or throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    public final View moreView;
    public final TextView actionView;
    public final ImageView actionIcon;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.ry_section_head, 1);
        sViewsWithIds.put(R.id.iv_section_icon, 2);
        sViewsWithIds.put(R.id.tv_section_title, 3);
        sViewsWithIds.put(R.id.ly_section_more, 4);
        sViewsWithIds.put(R.id.tv_section_action, 5);
        sViewsWithIds.put(R.id.iv_section_action, 6);
        sViewsWithIds.put(R.id.rv_section, 7);
    }

    public RecommendSection(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 8 is the array size: the root at index 0 plus seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.moreView = (View) bindings[4];
        this.actionView = (TextView) bindings[5];
        this.actionIcon = (ImageView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
    }

    public static RecommendSection bind(View view, DataBindingComponent bindingComponent) {
        // The tag is the one data binding writes into the inflated root. A view from any other
        // layout, or one already bound, is rejected with a RuntimeException.
        if (!"layout/recommend_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendSection(bindingComponent, view);
    }
}
