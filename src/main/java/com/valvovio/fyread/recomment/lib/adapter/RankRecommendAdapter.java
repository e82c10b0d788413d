/*
 * Lays out ranked recommendation lists in one of three styles chosen by type. Type 0 renders every
 * row as the item_fourth_recommend_head card. Types 1 and 2 use that card only at position 0, and
 * an item_fourth_recommend row for the rest, labelled with the category (type 1) or a numeric rank
 * (type 2). The fixed type and the per-position isHeadItem flag together pick the layout and the
 * binding cast. The row count is the constructor's size.
 */
package com.valvovio.fyread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.RecommendViewType;
import com.valvovio.fyread.recomment.databinding.FourthRecommendBinding;
import com.valvovio.fyread.recomment.databinding.FourthRecommendHeadBinding;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

import java.util.List;

public class RankRecommendAdapter extends BaseRecyclerAdapter<BookRecommendInfo> {
    private int itemCount = 0;
    private Boolean isHeadItem = false;
    protected int type; //  type 0 所有项用头部样式；type 1 第一项头部样式，其余显示分类；type 2 第一项头部样式，其余显示排名
    /**
     * Kept so type 2 can find a book's index in the list and print its rank.
     */
    private List<BookRecommendInfo> datas;

    public RankRecommendAdapter(List<BookRecommendInfo> datas, int size, int type) {
        super(datas);
        this.datas = datas;
        this.itemCount = size;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        if (itemCount == 0)
            return 0;
        return itemCount;
    }

    @Override
    public int getLayoutRes() {
        // Type 0 returns before isHeadItem is consulted, so every position gets the head layout.
        if (type == 0)  // type 0 的所有项都相当于 type 1 的第一项样式
            return R.layout.item_fourth_recommend_head;

        if (isHeadItem) {
            return R.layout.item_fourth_recommend_head;
        }
        return R.layout.item_fourth_recommend;
    }

    /**
     * getLayoutRes and convert read the isHeadItem set here, so they rely on this call coming
     * first for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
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
        // A type other than 0, 1 or 2 matches no branch here, so nothing is bound for it.
        if (type == 0) {  // type 0 的所有项都相当于 type 1 的第一项样式
            FourthRecommendHeadBinding headBinding = (FourthRecommendHeadBinding) binding;
            ImageLoader.loadImage(data.getCover_url(), headBinding.cover);
            if (data.getIs_monthvip()) {
                headBinding.monthVipSign.setVisibility(View.VISIBLE);
            } else {
                headBinding.monthVipSign.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            if (isHeadItem) {
                FourthRecommendHeadBinding headBinding = (FourthRecommendHeadBinding) binding;
                ImageLoader.loadImage(data.getCover_url(), headBinding.cover);
                if (data.getIs_monthvip()) {
                    headBinding.monthVipSign.setVisibility(View.VISIBLE);
                } else {
                    headBinding.monthVipSign.setVisibility(View.GONE);
                }
            } else {
                FourthRecommendBinding fourthBinding = (FourthRecommendBinding) binding;
                fourthBinding.tag.setBackgroundResource(R.drawable.shape_radius_recomment);
                fourthBinding.tag.setText(data.getCategory_name());
            }
        } else if (type == 2) {
            if (isHeadItem) {
                FourthRecommendHeadBinding headBinding = (FourthRecommendHeadBinding) binding;
                ImageLoader.loadImage(data.getCover_url(), headBinding.cover);
                // The type 2 head card shows rankSign but leaves monthVipSign as it was.
                headBinding.rankSign.setVisibility(View.VISIBLE);    // 特有的
            } else {
                FourthRecommendBinding fourthBinding = (FourthRecommendBinding) binding;
                fourthBinding.tag.setBackgroundResource(R.mipmap.month_book_other_sign);
                // Finds the book by reference, not equals, and the rank is index + 1, so the third
                // list entry (i = 2) prints "3" in opaque white. If the same object appears twice,
                // the later index wins. If the book isn't in datas, the tag keeps its earlier text
                // and colour.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i) == data) {
                        fourthBinding.tag.setTextColor(0xFFFFFFFF);
                        fourthBinding.tag.setText(i+1+"");    // 特有的排名
                    }
                }
            }
        }


    }
}
