package com.valvovio.fyread.recharge.adapter;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;

import java.util.List;

/** [details] 为编译写的最小形式，由 [recharge] 的正式实现取代。 */
public class PayTypeAdapter extends BaseRecyclerAdapter<RechargeTypeInfo> {
    public PayTypeAdapter(List<RechargeTypeInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
