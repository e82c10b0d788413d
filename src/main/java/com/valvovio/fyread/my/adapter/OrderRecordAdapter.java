/*
 * Adapter for the purchase-order list, built on item_orderrecord with the shared loading layout
 * and an error layout specific to orders.
 */
package com.valvovio.fyread.my.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.my.AdapterLayouts;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.databinding.OrderRecordItemBinding;
import com.valvovio.fyread.my.entity.OrderRecodInfo;

import java.util.List;

/**
 * List of purchase orders. convert only loads the cover image; the row's binding shows the rest.
 */
public class OrderRecordAdapter extends BaseRecyclerAdapter<OrderRecodInfo> {


    public OrderRecordAdapter(List<OrderRecodInfo> datas) {
        super(datas);
    }

    @Override
    protected void convert(ViewDataBinding binding, OrderRecodInfo data) {
        // The cast holds only because getLayoutRes returns item_orderrecord, whose generated
        // binding is OrderRecordItemBinding.
        ImageLoader.loadImage(data.getCover_url(), ((OrderRecordItemBinding) binding).cover);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_orderrecord;
    }

    @Override
    protected int getLoadingLayoutRes() {
        return AdapterLayouts.loadingLayout;
    }

    @Override
    protected int getErrorLayoutRes() {
        // Order-specific error view, unlike the loading layout shared with other lists.
        return AdapterLayouts.errorOrder;
    }


}
