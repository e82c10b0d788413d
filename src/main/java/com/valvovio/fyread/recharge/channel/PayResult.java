package com.valvovio.fyread.recharge.channel;

import java.util.Map;

/** [details] 为编译写的最小形式，由 [recharge] 的正式实现取代。 */
public class PayResult {
    public PayResult(Map<String, String> result) {
    }

    public String getResult() {
        return null;
    }

    public String getResultStatus() {
        return null;
    }
}
