/*
 * Fills a four-cell recommendation grid: positions 0 to 3 show a cover with a monthly-VIP badge,
 * and later positions show a padded item_fourth_recommend row tagged with the book's category. A
 * single mutable isHeadItem flag carries the position decision into both layout choice and
 * binding. The number of rows is the size given to the constructor, not the list's length.
 */
package com.valvovio.fyread.recomment.lib.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.RecommendViewType;
import com.valvovio.fyread.recomment.databinding.CommonBookBinding;
import com.valvovio.fyread.recomment.databinding.FourthRecommendBinding;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

import java.util.List;

/**
 * 四格推荐视图适配器  item_fourth_recommend和item_common_book 的集合
 */

public class GridRecommendAdapter extends BaseRecyclerAdapter<BookRecommendInfo> {
    /**
     * Number of rows reported to the RecyclerView, set once from the constructor's size; 0 yields
     * an empty grid.
     */
    private int itemCount = 0;
    /**
     * Shared across calls, so its value reflects only the most recent position passed to
     * getItemViewType: true after 0 to 3, false after 4 or more.
     */
    private Boolean isHeadItem = false;
    /**
     * Used only to convert dp to pixels for the row padding in convert.
     */
    private Context context;

    public GridRecommendAdapter(Context context, List<BookRecommendInfo> datas, int size) {
        super(datas);
        this.itemCount = size;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (itemCount == 0)
            return 0;
        return itemCount;
    }

    @Override
    public int getLayoutRes() {
        if (isHeadItem)
            return R.layout.item_common_book;
        return R.layout.item_fourth_recommend;
    }

    /**
     * Positions 0 to 3 set isHeadItem and use item_common_book. From position 4 on, rows use
     * item_fourth_recommend with a category tag. getLayoutRes and convert read isHeadItem, so
     * they depend on this running first for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 4) {
            isHeadItem = true;
            return 0;
        } else {
            isHeadItem = false;
            return 1;
        }
    }

    @Override
    protected int getHeaderViewType() {
        return RecommendViewType.HEADER;
    }

    @Override
    protected int getFooterViewType() {
        return RecommendViewType.FOOTER;
    }

    @Override
    protected void convert(ViewDataBinding binding, BookRecommendInfo data) {
        if (isHeadItem) {
            // Cover-and-badge cell; the badge is set both ways so a reused view doesn't carry over
            // the previous book's badge.
            CommonBookBinding commonBinding = (CommonBookBinding) binding;
            ImageLoader.loadImage(data.getCover_url(), commonBinding.cover);
            if (data.getIs_monthvip()) {
                commonBinding.monthVipSign.setVisibility(View.VISIBLE);
            } else {
                commonBinding.monthVipSign.setVisibility(View.GONE);
            }

        } else {
            FourthRecommendBinding fourthBinding = (FourthRecommendBinding) binding;
            // Sets 7dp of padding on the left and right through dpToPx, and none on the top or
            // bottom.
            fourthBinding.contentLayout.setPadding(DensityUtils.dpToPx(context, 7.0F), 0, DensityUtils.dpToPx(context, 7.0F), 0);
            // The category row gets the rounded tag background and the book's category name on
            // every bind, so reused rows are fully overwritten.
            fourthBinding.tag.setBackgroundResource(R.drawable.shape_radius_recomment);
            fourthBinding.tag.setText(data.getCategory_name());
        }
    }
}
