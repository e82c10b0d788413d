/*
 * Abstract factory that builds a RechargePayment from a pay type, an amount and a coin type.
 */
package com.valvovio.fyread.recharge.pay;

import android.content.Context;

public abstract class RechargeFactory {
    public abstract RechargePayment createPayment(Context mContext,String paytype,String rechargemoney,String rechargeCoinType);
}
