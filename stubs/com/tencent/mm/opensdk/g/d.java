/*
 * Stand-in for the WeChat OpenSDK's api factory (obfuscated name as the app calls it). No WeChat
 * app is on this machine: the api it makes sends nothing and reports WeChat as not installed; its
 * handle-intent reads a response put into the intent with EXTRA_TYPE and EXTRA_ERR_CODE and hands
 * it to the handler.
 */
package com.tencent.mm.opensdk.g;

import android.content.Context;
import android.content.Intent;

public class d {
    public static final String EXTRA_TYPE = "wx_resp_type";
    public static final String EXTRA_ERR_CODE = "wx_resp_err_code";

    public static a a(Context context, String appId) {
        return new a() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public boolean a(Intent intent, b handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                handler.a(new com.tencent.mm.opensdk.c.b(intent.getIntExtra(EXTRA_TYPE, 0),
                        intent.getIntExtra(EXTRA_ERR_CODE, -1)));
                return true;
            }

            @Override
            public boolean a(com.tencent.mm.opensdk.c.a request) {
                return false;
            }

            @Override
            public boolean a(String value) {
                return true;
            }

            @Override
            public boolean b() {
                return false;
            }
        };
    }
}
