/*
 * Runs one top-up through the Alipay SDK in two asynchronous stages. startPay asks the server
 * through RechargeApi to create a recharge order. On success, the order string is stored in
 * orderInfo and passed to PayTask.payV2 on a new background thread, because that call blocks until
 * the payment flow ends. The SDK's result map returns to the constructing thread as a message to
 * PayResultHandler, which turns its status into a toast and an analytics event. orderInfo is
 * shared state that createOrder must set before payWithAlipay runs.
 */
package com.valvovio.fyread.recharge.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.recharge.api.RechargeApi;
import com.valvovio.fyread.recharge.pay.RechargePayment;
import com.google.gson.internal.LinkedTreeMap;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlipayRecharge extends RechargePayment {
    /**
     * Message code that tags Alipay results; PayResultHandler ignores messages with any other what
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private Handler handler;
    private Context context;
    private String orderInfo;
    private String rechargeMoney;
    private String rechargeType;
    private String rechargeCoinType;

    /**
     * The no-argument Handler constructor binds the handler to the calling thread's looper, so
     * this must be constructed on a thread that has one, normally the main thread.
     */
    public AlipayRecharge(Context context, String rechargeType, String rechargeMoney, String rechargeCoinType) {
        this.context = context;
        this.rechargeMoney = rechargeMoney;
        this.rechargeType = rechargeType;
        this.rechargeCoinType = rechargeCoinType;
        handler = new PayResultHandler(context);
    }

    /**
     * Declared static, so it holds no implicit reference to the enclosing AlipayRecharge; it needs
     * only a context for toasts and analytics.
     */
    private static class PayResultHandler extends Handler {
        Context context;
        WeakReference<Context> activityRef;

        public PayResultHandler(Context context) {
            activityRef = new WeakReference<Context>(context);
            this.context = activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that payV2 returned in payWithAlipay; the cast is
                    // unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // A success is logged under separate analytics events for new and
                        // returning users, as UserSession.isNewUser decides.
                        if (UserSession.isNewUser()) {
                            MobclickAgent.onEvent(context, "um_event_new_pay_success");
                        } else {
                            MobclickAgent.onEvent(context, "um_event_old_pay_success");
                        }
                    } else {
                        // Status "8000" gets a "result being confirmed" toast instead of a
                        // failure. Any other status, including null, which TextUtils.equals
                        // handles, counts as failure.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Call this only after orderInfo is set. The context must be an Activity, or the cast in run
     * throws ClassCastException on the worker thread.
     */
    public void payWithAlipay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the user leaves the payment flow, which is why it runs off
                // the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the looper the handler was built on, so the toasts in
                // handleMessage run on that thread.
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void createOrder() {
        RechargeApi api = ApiFactory.create(RechargeApi.class);
        Call<HttpResult<Object>> call = api.createRechargeOrder(UserSession.getUserId(), UserSession.getToken(), rechargeType, rechargeMoney, rechargeCoinType, "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                HttpResult<Object> result = response.body();
                // A null body, which Retrofit gives for non-2xx statuses, and a false flag both
                // produce the same order-failure toast.
                if (result != null && result.isFlag()) {
                    try {
                        // With content declared as Object, Gson yields a LinkedTreeMap, and its
                        // "data" entry must be the order string. A null or differently shaped
                        // content throws and is caught below.
                        LinkedTreeMap map = (LinkedTreeMap) result.getContent();
                        orderInfo = (String) map.get("data");
                        payWithAlipay();
                    } catch (Exception e) {
                        Toast.makeText(context, "订单生成失败，请稍后再试...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "订单生成失败，请稍后再试...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                // Runs only for transport errors; HTTP error statuses reach onResponse with a null
                // body.
                Toast.makeText(context, "网络连接不可用，请稍后再试...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void startPay() {
        // Only starts order creation; payment and the result handling follow from the callbacks.
        createOrder();
    }
}
