package com.valvovio.fyread.recharge.pay;

/**
 * Receives the text result of a payment attempt.
 */
public interface PayCallback {
    void onResult(String paylog);
}
