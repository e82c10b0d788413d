/*
 * Stand-in for the WeChat OpenSDK's response: getType() is the command type (5 for a payment),
 * errCode the error code (0 for success).
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
