/*
 * Grid adapter for recharge amounts. Each cell shows the price, the coins that price buys and,
 * when it is not 0, the bonus coins. All text is formatted from string resources with the Context
 * given to the constructor.
 */
package com.valvovio.fyread.recharge.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.databinding.ItemRechargeMoneyBinding;
import com.valvovio.fyread.recharge.entity.RechargeExchangInfo;

import java.util.ArrayList;

/**
 * 充值金额网格：金额、可得书币（金额 × 兑换比例），有赠送时显示赠送书币。
 */
public class RechargeExchangAdapter extends BaseRecyclerAdapter<RechargeExchangInfo> {
    private Context context;

    public RechargeExchangAdapter(Context context, ArrayList<RechargeExchangInfo> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recharge_money;
    }

    @Override
    protected void convert(ViewDataBinding binding, RechargeExchangInfo data) {
        ItemRechargeMoneyBinding item = (ItemRechargeMoneyBinding) binding;
        item.tvRechargeMoney.setText(context.getString(R.string.recharge_money, data.getPay_money()));
        item.tvRechargeCoin.setText(context.getString(R.string.recharge_coin,
                Integer.parseInt(data.getPay_money()) * Integer.parseInt(data.getExchange_rate())));
        // Only the exact string 0 hides the bonus, so null, an empty string or 0.0 all show it.
        boolean send = !"0".equals(data.getGive_money());
        // The text is set even when the view ends up hidden, so a recycled cell never shows a
        // stale bonus.
        item.tvSendMoney.setText(context.getString(R.string.recharge_send, data.getGive_money()));
        // Both views are set on every bind because cells are recycled and keep their last
        // visibility.
        item.tvSendMoney.setVisibility(send ? View.VISIBLE : View.GONE);
        item.ivSendMoney.setVisibility(send ? View.VISIBLE : View.GONE);
    }
}
