/*
 * Maps pay type text to a payment channel. Exactly "15" gives AlipayRecharge and exactly "19"
 * gives WxRecharge, each built with the context, amount and coin type. Any other value returns
 * null, so callers must check the result.
 */
package com.valvovio.fyread.recharge.pay;

import android.content.Context;

import com.valvovio.fyread.recharge.channel.AlipayRecharge;
import com.valvovio.fyread.recharge.channel.WxRecharge;

public class DefaultRechargeFactory extends RechargeFactory {
    @Override
    public RechargePayment createPayment(Context mContext,String paytype, String rechargemoney, String rechargeCoinType) {
        if (paytype.equals("15")) {
            return new AlipayRecharge(mContext,paytype,rechargemoney,rechargeCoinType);
        } else if (paytype.equals("19")) {
            return new WxRecharge(mContext, paytype, rechargemoney, rechargeCoinType);
        }
        return null;
    }
}
