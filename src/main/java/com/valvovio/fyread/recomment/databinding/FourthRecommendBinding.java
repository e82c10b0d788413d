/*
 * Data-binding class for item_fourth_recommend. The root is exposed as contentLayout, along with a
 * tag text view and a book name view. bindItem writes only the book name, so the tag text has to
 * be set by whoever uses the binding.
 */
package com.valvovio.fyread.recomment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.databinding.ItemBinding;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

/**
 * item_fourth_recommend 的绑定：分类或排名标签和该行的书名。
 */
public class FourthRecommendBinding extends ItemBinding<BookRecommendInfo> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View contentLayout;
    public final TextView tag;
    public final TextView name;

    static {
        // Two id-mapped views; the constructor's array size of 3 adds the root at index 0.
        sViewsWithIds.put(R.id.tv_tag, 1);
        sViewsWithIds.put(R.id.tv_book_name, 2);
    }

    public FourthRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The root is exposed as contentLayout so callers can reach the whole row.
        this.contentLayout = (View) bindings[0];
        this.tag = (TextView) bindings[1];
        this.name = (TextView) bindings[2];
    }

    public static FourthRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_fourth_recommend, still carrying its tag, is accepted.
        if (!"layout/item_fourth_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FourthRecommendBinding(bindingComponent, view);
    }

    @Override
    protected void bindItem(BookRecommendInfo item) {
        // The tag view is not bound here.
        TextViewBindingAdapter.setText(name, item.getBook_name());
    }
}
