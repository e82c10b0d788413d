/*
 * Binds gift-record rows to item_giverecord, with the shared loading layout and an error layout
 * from AdapterLayouts specific to gift records.
 */
package com.valvovio.fyread.my.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.my.AdapterLayouts;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.databinding.GiveRecordItemBinding;
import com.valvovio.fyread.my.entity.GiveRecordInfo;

import java.util.List;

/**
 * List of gift records. convert only loads the cover; the row's binding shows the rest.
 */
public class GiveRecordAdapter extends BaseRecyclerAdapter<GiveRecordInfo> {

    public GiveRecordAdapter(List<GiveRecordInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_giverecord;
    }

    @Override
    protected int getLoadingLayoutRes() {
        return AdapterLayouts.loadingLayout;
    }

    @Override
    protected int getErrorLayoutRes() {
        // Error view used for this list instead of the shared loading layout's counterpart.
        return AdapterLayouts.errorGiveRecord;
    }

    @Override
    protected void convert(ViewDataBinding binding, GiveRecordInfo data) {
        // The cast holds because getLayoutRes returns item_giverecord, whose generated binding is
        // GiveRecordItemBinding; switching the layout requires switching this cast too.
        ImageLoader.loadImage(data.getCover_url(), ((GiveRecordItemBinding) binding).cover);
    }
}
