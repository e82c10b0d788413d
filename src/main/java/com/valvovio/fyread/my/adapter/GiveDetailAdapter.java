/*
 * Binds subscription or tip detail rows: each GiveDetailInfo fills the title, coin amount and time
 * views of an item_givedetail row. vw_empty is supplied as the error layout.
 */
package com.valvovio.fyread.my.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.entity.GiveDetailInfo;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.databinding.GiveDetailItemBinding;

import java.util.List;

/**
 * 订阅或打赏明细：名称、书币、时间
 */
public class GiveDetailAdapter extends BaseRecyclerAdapter<GiveDetailInfo> {

    public GiveDetailAdapter(List<GiveDetailInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_givedetail;
    }

    @Override
    protected int getErrorLayoutRes() {
        return R.layout.vw_empty;
    }

    @Override
    protected void convert(ViewDataBinding binding, GiveDetailInfo data) {
        // The cast requires the row to be inflated from item_givedetail; any other binding type
        // throws ClassCastException.
        GiveDetailItemBinding bind = (GiveDetailItemBinding) binding;
        bind.titleView.setText(data.getTitle());
        // The raw money string is passed as the format argument of rechargecoin_text, so a value
        // like "30" appears inside that resource's wording rather than on its own.
        bind.moneyView.setText(bind.getRoot().getContext().getString(R.string.rechargecoin_text, data.getMoney()));
        bind.timeView.setText(data.getSubmit_time());
    }
}
