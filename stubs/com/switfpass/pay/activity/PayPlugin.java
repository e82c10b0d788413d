/*
 * Stand-in for the SwiftPass SDK's pay plugin, a billing service that is not rebuilt here: an app
 * payment always comes back cancelled, delivered as WeChat does to the app's WXPayEntryActivity.
 */
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayPlugin {
    private static final int COMMAND_PAY = 5;
    private static final int ERR_USER_CANCEL = -2;

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Intent intent = new Intent().setComponent(new ComponentName(activity.getPackageName(),
                activity.getPackageName() + ".wxapi.WXPayEntryActivity"));
        intent.putExtra(WXAPIFactory.EXTRA_TYPE, COMMAND_PAY);
        intent.putExtra(WXAPIFactory.EXTRA_ERR_CODE, ERR_USER_CANCEL);
        activity.startActivity(intent);
    }
}
