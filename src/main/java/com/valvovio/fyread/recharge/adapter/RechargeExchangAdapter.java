package com.valvovio.fyread.recharge.adapter;

import android.content.Context;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.recharge.entity.RechargeExchangInfo;

import java.util.List;

/** [details] 为编译写的最小形式，由 [recharge] 的正式实现取代。 */
public class RechargeExchangAdapter extends BaseRecyclerAdapter<RechargeExchangInfo> {
    public RechargeExchangAdapter(Context context, List<RechargeExchangInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
