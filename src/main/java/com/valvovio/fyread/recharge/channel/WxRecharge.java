/*
 * Starts a top-up through the PayPlugin SDK. startPay posts the same order-creation request, with
 * the same arguments, that AlipayRecharge uses. The response content is walked as nested Gson
 * maps, content → data → payinfo, to read token_id and status. Only a status of "200" launches the
 * SDK with that token.
 */
package com.valvovio.fyread.recharge.channel;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.recharge.api.RechargeApi;
import com.valvovio.fyread.recharge.pay.RechargePayment;
import com.google.gson.internal.LinkedTreeMap;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WxRecharge extends RechargePayment {
    private String rechargeMoney;
    private String rechargeType;
    private String rechargeCoinType;
    /**
     * Must be an Activity, because it is cast for PayPlugin.unifiedAppPay.
     */
    Context context;

    public WxRecharge(Context context, String rechargeType, String rechargeMoney, String rechargeCoinType) {
        this.context = context;
        this.rechargeType = rechargeType;
        this.rechargeMoney = rechargeMoney;
        this.rechargeCoinType = rechargeCoinType;
    }

    private void requestWxPay() {
        RechargeApi api = ApiFactory.create(RechargeApi.class);
        Call<HttpResult<Object>> call = api.createRechargeOrder(UserSession.getUserId(), UserSession.getToken(), rechargeType, rechargeMoney, rechargeCoinType, "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // A null body, such as one from an HTTP error status, is dropped silently, unlike
                // a false flag, which shows a toast.
                if (response.body() != null) {
                    HttpResult<Object> result = response.body();
                    if (result.isFlag()) {
                        // If any level is missing, this throws NullPointerException; if a level is
                        // not a map, it throws ClassCastException. Neither is caught in this
                        // method.
                        LinkedTreeMap data = (LinkedTreeMap) ((LinkedTreeMap) result.getContent()).get("data");
                        LinkedTreeMap map = (LinkedTreeMap) data.get("payinfo");
                        String token_id = (String) map.get("token_id");
                        // status must arrive as a JSON string; Gson would deliver a bare number as
                        // a Double, and this cast would fail.
                        String status = (String) map.get("status");
                        // Compared as a string, so the number 200 would not match even if the cast
                        // succeeded.
                        if ("200".equals(status)) {
                            RequestMsg msg = new RequestMsg();
                            msg.setTokenId(token_id);//设置支付token
                            msg.setTradeType(MainApplication.WX_APP_TYPE);//设置app类型
                            msg.setAppId("YOUR_WX_APP_ID");//微信APPID
                            PayPlugin.unifiedAppPay((Activity) context, msg);//跳转到sdk
                        } else {
                            Toast.makeText(context, "获取订单失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "获取订单失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                // Only transport failures land here.
                Toast.makeText(context, "网络连接不可用，请稍后再试...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void startPay() {
        requestWxPay();
    }
}
