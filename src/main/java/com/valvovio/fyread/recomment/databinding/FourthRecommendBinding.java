package com.valvovio.fyread.recomment.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.databinding.PlainBinding;
import com.valvovio.fyread.recomment.R;

/**
 * item_fourth_recommend 的绑定：分类或排名标签。
 */
public class FourthRecommendBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View contentLayout;
    public final TextView tag;

    static {
        sViewsWithIds.put(R.id.tv_tag, 1);
    }

    public FourthRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.contentLayout = (View) bindings[0];
        this.tag = (TextView) bindings[1];
    }

    public static FourthRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_fourth_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FourthRecommendBinding(bindingComponent, view);
    }
}
