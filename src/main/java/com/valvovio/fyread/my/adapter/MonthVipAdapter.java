/*
 * Renders VIP plan rows: the original price struck through, the current price with a currency
 * suffix, and a buy button whose label depends on whether the user already holds VIP.
 */
package com.valvovio.fyread.my.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.my.AdapterLayouts;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.databinding.MonthVipItemBinding;
import com.valvovio.fyread.my.entity.Month;

import java.util.List;

public class MonthVipAdapter extends BaseRecyclerAdapter<Month> {

    /**
     * Fixed at construction and applied to every row; changing it means building a new adapter.
     */
    private boolean vip;

    public MonthVipAdapter(List<Month> datas, boolean vip) {
        super(datas);
        this.vip = vip;
    }

    @Override
    protected int getErrorLayoutRes() {
        return AdapterLayouts.errorMonthVip;
    }

    @Override
    protected int getLoadingLayoutRes() {
        return AdapterLayouts.loadingLayout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.monthvip_item;
    }

    @Override
    protected void convert(ViewDataBinding binding, Month data) {
        MonthVipItemBinding bind = (MonthVipItemBinding) binding;
        String oldPrice = "原价：" + data.getOld_money();
        // The strike covers the whole string from 0 to its length, the "原价：" prefix included.
        bind.oldPriceView.setText(NetworkUtils.strikeThrough(oldPrice, 0, oldPrice.length()));
        bind.priceView.setText(data.getMoney() + "元");
        // VIP holders get one button label and everyone else the other.
        if (vip) {
            bind.buyView.setText("续费");
        } else {
            bind.buyView.setText("开通");
        }
    }

}
