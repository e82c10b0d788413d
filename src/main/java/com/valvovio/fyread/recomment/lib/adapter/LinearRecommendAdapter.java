/*
 * Shows every recommendation as an item_fifth_recommend row: cover, a highlighted read count with
 * large numbers shortened to one decimal plus the 万 suffix, and a monthly-VIP badge. The row count
 * is the constructor's size. The binding of the most recently bound row is kept in a field.
 */
package com.valvovio.fyread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;
import android.text.Html;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.RecommendViewType;
import com.valvovio.fyread.recomment.databinding.FifthRecommendBinding;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LinearRecommendAdapter extends BaseRecyclerAdapter<BookRecommendInfo> {
    private int itemCount = 0;
    private List<BookRecommendInfo> datas;
    /**
     * Overwritten on each bind, in convert and again after the base bind in onBindViewHolder, so
     * it points at the last row bound.
     */
    FifthRecommendBinding fifthBinding;

    public LinearRecommendAdapter(List<BookRecommendInfo> datas, int size) {
        super(datas);
        this.datas = datas;
        this.itemCount = size;
    }

    @Override
    public int getItemCount() {
        if (itemCount != 0)
            return itemCount;
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_fifth_recommend;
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
        fifthBinding = (FifthRecommendBinding) binding;
        ImageLoader.loadImage(data.getCover_url(), fifthBinding.cover);
        // When all_click is null, readCount is emptied, so a recycled row drops the last book's
        // count.
        if (data.getAll_click() != null) {
            // parseInt throws NumberFormatException for a non-numeric count. A count of 25000
            // becomes "2.5万", while 8000 stays "8000".
            String readStr = "<font color='#61b0ff'>" + formatCount(Integer.parseInt(data.getAll_click())) + "</font>人已读";
            fifthBinding.readCount.setText(Html.fromHtml(readStr));
        } else {
            fifthBinding.readCount.setText(null);
        }

        // The badge is set in both cases so a reused row doesn't keep the previous book's badge.
        if (data.getIs_monthvip()) {
            fifthBinding.monthVipSign.setVisibility(View.VISIBLE);
        } else {
            fifthBinding.monthVipSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast assumes the holder's binding is a FifthRecommendBinding; it replaces whatever
        // the field held before.
        fifthBinding = (FifthRecommendBinding) holder.getBinding();
    }

    /**
     * 阅读人数处理
     */
    private String formatCount(int count) {
        if (count > 10000) {   //超过一万显示为x.x万
            return String.valueOf(roundOneDecimal(Double.valueOf(count / (double) 10000)) + "万");
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * 保留一位小数
     */
    public double roundOneDecimal(Double d) {
        // Formats with '.' under Locale.US and parses back, so 2.46 → "2.5 " → 2.5; parseDouble
        // ignores the pattern's trailing space.
        NumberFormat df = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(Double.parseDouble(df.format(d)));
    }


}
