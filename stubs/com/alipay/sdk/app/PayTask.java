/*
 * Stand-in for the Alipay SDK's PayTask, a billing service that is not rebuilt here: every payment
 * answers unpaid, as a user who cancelled (resultStatus 6001), unless a test has called
 * answerNextPaid(): then the next payment answers paid (9000), once.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean nextPaid;

    /** For tests only: the next payV2 answers paid. */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean paid = nextPaid;
        nextPaid = false;
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
