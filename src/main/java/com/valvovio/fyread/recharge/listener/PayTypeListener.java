package com.valvovio.fyread.recharge.listener;

/**
 * 收到用户选中的支付方式 (pay_type)。
 */
public interface PayTypeListener {
    void onResult(String payType);
}
