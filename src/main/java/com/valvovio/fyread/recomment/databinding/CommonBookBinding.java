package com.valvovio.fyread.recomment.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.valvovio.fyread.databinding.PlainBinding;
import com.valvovio.fyread.recomment.R;

/**
 * item_common_book 的绑定：封面和包月标记。
 */
public class CommonBookBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView cover;
    public final View monthVipSign;

    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_month_vip, 2);
    }

    public CommonBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.cover = (ImageView) bindings[1];
        this.monthVipSign = (View) bindings[2];
    }

    public static CommonBookBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_common_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonBookBinding(bindingComponent, view);
    }
}
