/*
 * Stand-in for the WeChat OpenSDK's response (obfuscated name as the app calls it): a() is the
 * command type (5 for a payment), the field a is the error code (0 for success).
 */
package com.tencent.mm.opensdk.c;

public class b {
    public int a;
    private final int type;

    public b(int type, int errCode) {
        this.type = type;
        this.a = errCode;
    }

    public int a() {
        return type;
    }
}
