/*
 * Data-binding class for item_common_book rows. It resolves the cover, the monthly-VIP badge and
 * the name view. bindItem writes a BookRecommendInfo's book name into the name view. The cover and
 * badge are only exposed as fields for other code to fill.
 */
package com.valvovio.fyread.recomment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.databinding.ItemBinding;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

/**
 * item_common_book 的绑定：封面、包月标记和该行的书名。
 */
public class CommonBookBinding extends ItemBinding<BookRecommendInfo> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView cover;
    public final View monthVipSign;
    public final TextView name;

    static {
        // Slots 1 to 3 must match the casts in the constructor; slot 0 is always the root.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_month_vip, 2);
        sViewsWithIds.put(R.id.tv_book_name, 3);
    }

    public CommonBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Size 4: the root plus three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.cover = (ImageView) bindings[1];
        this.monthVipSign = (View) bindings[2];
        this.name = (TextView) bindings[3];
    }

    public static CommonBookBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_common_book, or whose tag was already cleared by
        // an earlier binding.
        if (!"layout/item_common_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonBookBinding(bindingComponent, view);
    }

    @Override
    protected void bindItem(BookRecommendInfo item) {
        // Only the name is bound; the cover image and VIP badge are left as they are.
        TextViewBindingAdapter.setText(name, item.getBook_name());
    }
}
