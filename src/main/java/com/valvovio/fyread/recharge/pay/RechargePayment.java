/*
 * Base for a payment channel; startPay begins that channel's payment.
 */
package com.valvovio.fyread.recharge.pay;

public abstract class RechargePayment {
    public abstract void startPay();
}
