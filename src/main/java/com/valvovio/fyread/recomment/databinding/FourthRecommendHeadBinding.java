package com.valvovio.fyread.recomment.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.valvovio.fyread.databinding.PlainBinding;
import com.valvovio.fyread.recomment.R;

/**
 * item_fourth_recommend_head 的绑定：封面、包月标记和排行标记。
 */
public class FourthRecommendHeadBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView cover;
    public final View monthVipSign;
    public final View rankSign;

    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_month_vip, 2);
        sViewsWithIds.put(R.id.iv_rank_sign, 3);
    }

    public FourthRecommendHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.cover = (ImageView) bindings[1];
        this.monthVipSign = (View) bindings[2];
        this.rankSign = (View) bindings[3];
    }

    public static FourthRecommendHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_fourth_recommend_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FourthRecommendHeadBinding(bindingComponent, view);
    }
}
