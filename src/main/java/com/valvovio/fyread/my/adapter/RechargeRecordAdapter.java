/*
 * Renders recharge history rows. Date and type text come straight from the record, then money and
 * coin text are chosen by rtype. A plain recharge takes the amount from the record and derives
 * coins from it; fixed packages use hard-coded amounts and coin string resources.
 */
package com.valvovio.fyread.my.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.databinding.RechargeRecordItemBinding;
import com.valvovio.fyread.my.entity.RechargeRecordInfo;

import java.util.List;

public class RechargeRecordAdapter extends BaseRecyclerAdapter<RechargeRecordInfo> {

    public RechargeRecordAdapter(List<RechargeRecordInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rechargerecord;
    }

    @Override
    protected void convert(ViewDataBinding binding, RechargeRecordInfo data) {
        RechargeRecordItemBinding bind = (RechargeRecordItemBinding) binding;
        Context context = bind.getRoot().getContext();

        bind.dateView.setText(data.getResult_date());
        bind.typeView.setText(data.getType());
        // Type "0" is a plain recharge; the other types are fixed-price packages
        switch (data.getRtype()) {
            case "0":
                bind.moneyView.setText(context.getString(R.string.rechargemoney_text, data.getNumber()));
                // Coins are the recharge number times 100, so "6" gives "600".
                bind.coinView.setText(context.getString(R.string.rechargecoin_text, calculateCoins(data.getNumber())));
                break;
            case "1":
                // Fixed packages ignore number and pair a set price with their own coin string
                // resource.
                bind.moneyView.setText(context.getString(R.string.rechargemoney_text, "160"));
                bind.coinView.setText(context.getString(R.string.rechargecoin_text4));
                break;
            case "2":
                bind.moneyView.setText(context.getString(R.string.rechargemoney_text, "300"));
                bind.coinView.setText(context.getString(R.string.rechargecoin_text5));
                break;
            case "3":
                bind.moneyView.setText(context.getString(R.string.rechargemoney_text, "30"));
                bind.coinView.setText(context.getString(R.string.rechargecoin_text2));
                break;
            case "4":
                bind.moneyView.setText(context.getString(R.string.rechargemoney_text, "85"));
                bind.coinView.setText(context.getString(R.string.rechargecoin_text3));
                break;
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException on a non-integer string. Values above
     * Integer.MAX_VALUE / 100 wrap around when multiplied.
     */
    private String calculateCoins(String coinString) {
        return String.valueOf(Integer.valueOf(coinString) * 100);
    }

}
