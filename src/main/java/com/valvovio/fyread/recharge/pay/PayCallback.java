package com.valvovio.fyread.recharge.pay;

/**
 * Receives the pay type the user picked in the pay type dialog.
 */
public interface PayCallback {
    void onResult(String payType);
}
