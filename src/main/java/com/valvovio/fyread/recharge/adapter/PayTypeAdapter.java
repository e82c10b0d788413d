/*
 * RecyclerView adapter that lists payment types with data binding. Each row gets its
 * RechargeTypeInfo and the shared inherited instances handler as its event.
 */
package com.valvovio.fyread.recharge.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.databinding.ItemRechargeWayBinding;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;

import java.util.List;

/**
 * 支付方式列表：每行显示名称与说明，点击经绑定交给 setInstances 设置的 Instances。
 */
public class PayTypeAdapter extends BaseRecyclerAdapter<RechargeTypeInfo> {

    public PayTypeAdapter(List<RechargeTypeInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recharge_way;
    }

    @Override
    protected void convert(ViewDataBinding binding, RechargeTypeInfo data) {
        ItemRechargeWayBinding itemBinding = (ItemRechargeWayBinding) binding;
        // The handler is read each time a row is bound, so one set after rows are shown only
        // reaches rows bound afterwards.
        itemBinding.setEvent(instances);
        itemBinding.setRecharge(data);
    }
}
