/*
 * Shows a recommendation block in which position 0 is a large card with cover, read count, padding
 * and a monthly-VIP badge, and every other position is a plain cover with badge. One isHeadItem
 * flag carries the position decision into the layout and the binding cast. Read counts above 10000
 * are shortened to one decimal with the 万 suffix by formatCount and roundOneDecimal.
 */
package com.valvovio.fyread.recomment.lib.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.Html;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.RecommendViewType;
import com.valvovio.fyread.recomment.databinding.CommonBookBinding;
import com.valvovio.fyread.recomment.databinding.FifthRecommendBinding;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class HeadRecommendAdapter extends BaseRecyclerAdapter<BookRecommendInfo> {
    private int itemCount = 0;
    /**
     * True after getItemViewType(0), false after any other position.
     */
    private Boolean isHeadItem = false;
    private Context context;

    public HeadRecommendAdapter(Context context, List<BookRecommendInfo> datas, int size) {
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
            return R.layout.item_fifth_recommend;       //  只有第一项用此布局
        return R.layout.item_common_book;      //  其余的项用此布局
    }

    @Override
    protected int getHeaderViewType() {
        return RecommendViewType.HEADER;
    }

    @Override
    protected int getFooterViewType() {
        return RecommendViewType.FOOTER;
    }

    /**
     * This sets isHeadItem as a side effect. getLayoutRes and convert read it, so their layout
     * and binding cast match only if this ran just before for the same position.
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
    protected void convert(ViewDataBinding binding, BookRecommendInfo data) {
        if (isHeadItem) {
            // 头部点推荐样式
            FifthRecommendBinding firstDataBinding = (FifthRecommendBinding) binding;
            ImageLoader.loadImage(data.getCover_url(), firstDataBinding.cover);
            // 6dp of horizontal padding and none vertically, converted to pixels for the device.
            firstDataBinding.contentLayout.setPadding(DensityUtils.dpToPx(context, 6.0F), 0, DensityUtils.dpToPx(context, 6.0F), 0);
            // all_click is a string, so parseInt throws NumberFormatException if it isn't a plain
            // integer. A null count clears the text so a reused card shows nothing stale. Example:
            // "12345" renders as 1.2万 in the highlight colour, followed by the suffix.
            if (data.getAll_click() != null) {
                String readStr = "<font color='#61b0ff'>" + formatCount(Integer.parseInt(data.getAll_click())) + "</font>人已读";
                firstDataBinding.readCount.setText(Html.fromHtml(readStr));
            } else {
                firstDataBinding.readCount.setText(null);
            }
            // extraView is hidden on every bind of the head card.
            firstDataBinding.extraView.setVisibility(View.GONE);
            if (data.getIs_monthvip()) {
                firstDataBinding.monthVipSign.setVisibility(View.VISIBLE);
            } else {
                firstDataBinding.monthVipSign.setVisibility(View.GONE);
            }
        } else {
            CommonBookBinding bookBinding = (CommonBookBinding) binding;
            ImageLoader.loadImage(data.getCover_url(), bookBinding.cover);
            if (data.getIs_monthvip()) {
                bookBinding.monthVipSign.setVisibility(View.VISIBLE);
            } else {
                bookBinding.monthVipSign.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 阅读人数处理
     */
    private String formatCount(int count) {
        // The comparison is strict: 10000 prints as "10000", while 10001 becomes "1.0万". Trace:
        // 12345 → 1.2345 → 1.2 → "1.2万", and 99999 rounds up to "10.0万" because the double keeps
        // its trailing .0 when concatenated.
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
        // Locale.US fixes '.' as the decimal separator, so parseDouble can read the formatted text
        // under any device locale; parseDouble ignores the pattern's trailing space. DecimalFormat
        // rounds half-even, so 1.25 gives 1.2 and 1.75 gives 1.8.
        NumberFormat df = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(Double.parseDouble(df.format(d)));
    }
}
