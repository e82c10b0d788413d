/*
 * Drives the recharge screens under Robolectric against a mock server. The hub lists pay types, an
 * exchange screen lists amounts and posts an order, a month screen pays a fixed amount, and reader
 * dialogs offer pay types and then amounts. setUp starts the server and logs in a user with id
 * 1001 and a balance of 500 that the screens display; tearDown shuts the server down. Server
 * answers arrive on the main looper, so await idles the looper until a condition holds, and
 * orderRequest drains the recorded requests to inspect the last order body. Outcomes are read from
 * toasts.
 */
package com.valvovio.fyread.recharge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.activity.BookDirectoryActivity;
import com.valvovio.fyread.lib.entity.UserInfo;
import com.valvovio.fyread.recharge.api.RechargeApi;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;
import com.valvovio.fyread.recharge.widgets.PayTypeDialog;
import com.valvovio.fyread.recharge.widgets.RechargeDialog;
import com.valvovio.fyread.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Application supplied by Robolectric, used for the session and for package manager lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Fresh mock server per test; the API calls made by the screens are answered by it.
        server = Backend.start();
        UserSession.init(app);
        UserSession.setUserId("1001");
        UserSession.setToken("5f2b9c1e7a3d4b60");
        UserSession.setUserFlag("1");
        // The balance of 500 set here is what the hub and the reader dialog later show.
        UserSession.setUserInfo(new Gson().fromJson("{\"user_name\":\"书友小飞\",\"money\":500}", UserInfo.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void hubShowsAccountBalanceAndPayTypes() throws Exception {
        Intent intent = new Intent("android.intent.action.fyread_recharge_way");
        // Resolving the action checks that the manifest routes it to this activity.
        assertEquals(RechargeWayActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        final Activity hub = Robolectric.buildActivity(RechargeWayActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) hub.findViewById(R.id.recyclerView);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the balance and the three pay-type rows, since they arrive as
                // separate server answers.
                return text(hub, R.id.tv_rechargecoin).contains("500") && list.getChildCount() == 3;
            }
        });
        assertEquals("充值账号：1001", text(hub, R.id.tv_rechargeaccount));
        assertEquals("支付宝", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_name)).getText().toString());
    }

    @Test
    public void alipayAmountCreatesOrderAndReportsTheAnswer() throws Exception {
        // Pay type 15 shows four amount rows.
        RecyclerView amounts = amounts(exchange("15"), 4);
        // The second row carries amount 30, as the order body below confirms; this first payment
        // attempt fails, so the expected toast is the failure message.
        tap(amounts, 1);
        awaitToast("支付失败");
        assertTrue(orderRequest().contains("pay_type=15&pay_money=30&rtype=0"));
        // Makes the next payment report as paid, so tapping the first row yields the success
        // toast.
        PayTask.answerNextPaid();
        tap(amounts, 0);
        awaitToast("支付成功");
        // With a changed token the order request fails and the failure-to-create-order toast
        // appears instead of a payment.
        UserSession.setToken("expired");
        tap(amounts, 0);
        awaitToast("订单生成失败，请稍后再试...");
    }

    @Test
    public void wechatAmountCreatesOrderAndEntryShowsCancelAndCloses() throws Exception {
        final Activity exchange = exchange("19");
        // The third amount row of pay type 19 sends pay_money 50; this flow starts another
        // activity instead of showing a toast, so the wait watches for a started activity.
        tap(amounts(exchange, 4), 2);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(exchange).peekNextStartedActivity() != null;
            }
        });
        assertTrue(orderRequest().contains("pay_type=19&pay_money=50"));
        Intent pay = shadowOf(exchange).getNextStartedActivity();
        // Feeds the started intent to the entry activity; without an error code the entry shows
        // "取消" and finishes.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // Adding error code 0 to the same intent makes the entry report success.
        pay.putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
        Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payTypeOpensItsAmountsOrItsWebPage() throws Exception {
        Activity hub = Robolectric.buildActivity(RechargeWayActivity.class).setup().get();
        // The first pay type opens the amount screen with pay type 15 as an extra; the third opens
        // the web page.
        payTypes(hub, 3).getChildAt(0).performClick();
        Intent amounts = shadowOf(hub).getNextStartedActivity();
        assertEquals(RechargeExchangActivity.class.getName(), amounts.getComponent().getClassName());
        assertEquals("15", amounts.getStringExtra("rechargetype"));
        payTypes(hub, 3).getChildAt(2).performClick();
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(RechargeWebViewActivity.class.getName(), web.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(RechargeWebViewActivity.class, web).setup().get();
        // The page loads the mock server's h5pay path, so the URL it opens points at the server.
        assertEquals(server.url("/h5pay").toString(), shadowOf((WebView) page.findViewById(R.id.wv_main)).getLastLoadedUrl());
    }

    @Test
    public void monthVipPaysItsAmountWithAPayType() throws Exception {
        // Amount 30 and coin type 2 arrive as extras; the order body below shows the coin type
        // sent as rtype.
        Intent intent = new Intent("android.intent.action.fyread_recharge_month")
                .putExtra("rechargemoney", "30").putExtra("rechargecointype", "2");
        assertEquals(RechargeMonthActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity month = Robolectric.buildActivity(RechargeMonthActivity.class, intent).setup().get();
        // Picking the first pay type (15) sends the order directly, without an amount screen.
        payTypes(month, 3).getChildAt(0).performClick();
        awaitToast("支付失败");
        assertTrue(orderRequest().contains("pay_type=15&pay_money=30&rtype=2"));
    }

    @Test
    public void readerOfferShowsBalanceAndTypesAndTheDirectoryHearsThePick() throws Exception {
        // Fetches pay types from the mock server with the session's credentials, so the dialog
        // gets the same three types the hub shows.
        ArrayList<RechargeTypeInfo> types = new ArrayList<>(ApiFactory.create(RechargeApi.class)
                .getRechargeTypes("1001", "5f2b9c1e7a3d4b60", null, "1").execute().body().getContent().getData());
        BookDirectoryActivity reader = Robolectric.buildActivity(BookDirectoryActivity.class,
                new Intent().putExtra("bookid", "101")).setup().get();
        PayTypeDialog offer = new PayTypeDialog(reader, R.style.ThirdShareDialog, types);
        offer.show();
        // Idles the looper so the dialog's views and list are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("余额：500书币", ((TextView) offer.findViewById(R.id.tv_usermoney)).getText().toString());
        RecyclerView list = (RecyclerView) offer.findViewById(R.id.ry_recharge);
        assertEquals(3, list.getChildCount());
        // Picking the first type opens a RechargeDialog whose amount list fills to four rows.
        list.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof RechargeDialog);
        rows((RecyclerView) sheet.findViewById(R.id.recyclerview), 4);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installs a package with that name before the second pay type is clicked, so the click
        // runs with the package present.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        list.getChildAt(1).performClick();
        Intent pay = new Intent("pay");
        // Starts a placeholder request so receiveResult has a matching started intent; respCode
        // "00" then reaches the reader's result handling and shows success.
        reader.startActivityForResult(pay, 0);
        shadowOf(reader).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("respCode", "00"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** 银行卡（17）没有应用内支付渠道：点金额只提示请求失败 */
    @Test
    public void bankCardAmountHasNoChannelAndSaysSo() throws Exception {
        // Keeps the default dispatcher so that only requests with pay_type=17 get the replacement
        // answer and all others behave as before.
        final Dispatcher backend = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Reading a clone leaves the request body unconsumed for the fallback dispatcher.
                return request.getBody().clone().readUtf8().contains("pay_type=17")
                        ? new MockResponse().setBody("{\"flag\":true,\"code\":0,\"content\":{\"data\":[{\"pay_type\":\"17\",\"pay_money\":\"10\",\"give_money\":\"0\",\"exchange_rate\":\"100\"}]}}")
                        : backend.dispatch(request);
            }
        });
        ArrayList<RechargeTypeInfo> types = new ArrayList<>();
        types.add(new Gson().fromJson("{\"pay_type\":\"17\",\"pay_name\":\"银行卡\",\"status\":\"1\"}", RechargeTypeInfo.class));
        BookDirectoryActivity reader = Robolectric.buildActivity(BookDirectoryActivity.class,
                new Intent().putExtra("bookid", "101")).setup().get();
        // With a single bank-card type, the dialog shows one pay-type row and the amount sheet one
        // amount row.
        new PayTypeDialog(reader, R.style.ThirdShareDialog, types).show();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.ry_recharge)).getChildAt(0).performClick();
        tap(rows((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), 1), 0);
        awaitToast("请求失败");
    }

    @Test
    public void payResultsShowTheirToasts() throws Exception {
        RechargeExchangActivity wechat = (RechargeExchangActivity) exchange("19");
        // On the exchange screen, respCode "00" gives the success toast and "02" the cancel toast.
        wechat.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("respCode", "00"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        wechat.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("respCode", "02"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        RechargeMonthActivity month = Robolectric.buildActivity(RechargeMonthActivity.class,
                new Intent().putExtra("rechargemoney", "30").putExtra("rechargecointype", "2")).setup().get();
        // On the month screen, request code 10 with pay_result "FAIL" gives the failure toast.
        month.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "FAIL"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    private Activity exchange(String payType) {
        return Robolectric.buildActivity(RechargeExchangActivity.class,
                new Intent(app, RechargeExchangActivity.class).putExtra("rechargetype", payType)).setup().get();
    }

    private static RecyclerView amounts(Activity activity, int count) throws Exception {
        return rows((RecyclerView) activity.findViewById(R.id.recyclerview), count);
    }

    private static RecyclerView payTypes(Activity activity, int count) throws Exception {
        return rows((RecyclerView) activity.findViewById(R.id.recyclerView), count);
    }

    /**
     * Waits until exactly count rows are attached, so the positions later used by tap and
     * getChildAt exist.
     */
    private static RecyclerView rows(final RecyclerView list, final int count) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == count;
            }
        });
        return list;
    }

    /** Taps a row as a finger does: down and up on it. */
    private static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // A point one pixel inside the row's top-left corner keeps both events within the row's
        // bounds.
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        // Both events share one timestamp and point, and are dispatched to the list rather than
        // the row, so the list's own touch handling decides which row was hit.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The body of the last order request the server got. */
    private String orderRequest() throws Exception {
        String body = null;
        RecordedRequest request;
        // Polls with a 1 ms timeout until the queue is empty, so every earlier request is
        // consumed; the result is the last order body, or null if no order was sent.
        while ((request = server.takeRequest(1, TimeUnit.MILLISECONDS)) != null) {
            if (request.getPath().endsWith("recharge_order_sp1")) {
                body = request.getBody().readUtf8();
            }
        }
        return body;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until done holds (the server's answers arrive on it). */
    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 1500 rounds with 20 ms sleeps, roughly 30 seconds, before giving up.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // Checks the condition once more so that a timeout fails with the message "timed out".
        assertTrue("timed out", done.call());
    }
}
