/*
 * Data-binding class for item_fifth_recommend. The root is exposed as contentLayout, and five
 * child views (cover, VIP badge, name, author and read count) are resolved by id. bindItem fills
 * only the name and the author from a BookRecommendInfo. The cover, badge and read count are left
 * to other code.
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
 * item_fifth_recommend 的绑定：封面、包月标记、该行的书名和作者 (extraView)、阅读人数。
 */
public class FifthRecommendBinding extends ItemBinding<BookRecommendInfo> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View contentLayout;
    public final ImageView cover;
    public final View monthVipSign;
    public final TextView name;
    public final TextView extraView;
    public final TextView readCount;

    static {
        // Slots 1 to 5 feed the fields in the constructor in this order; tv_book_author ends up in
        // extraView.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_month_vip, 2);
        sViewsWithIds.put(R.id.tv_book_name, 3);
        sViewsWithIds.put(R.id.tv_book_author, 4);
        sViewsWithIds.put(R.id.tv_read_count, 5);
    }

    public FifthRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Size 6: the root plus five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.contentLayout = (View) bindings[0];
        this.cover = (ImageView) bindings[1];
        this.monthVipSign = (View) bindings[2];
        this.name = (TextView) bindings[3];
        this.extraView = (TextView) bindings[4];
        this.readCount = (TextView) bindings[5];
    }

    public static FifthRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_fifth_recommend, including a root already bound
        // once.
        if (!"layout/item_fifth_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FifthRecommendBinding(bindingComponent, view);
    }

    @Override
    protected void bindItem(BookRecommendInfo item) {
        TextViewBindingAdapter.setText(name, item.getBook_name());
        // The author name goes into extraView; readCount is never set here.
        TextViewBindingAdapter.setText(extraView, item.getAuthor_name());
    }
}
