/*
 * Drives the account screens of the my package under Robolectric against a mock backend started
 * fresh for each test. login sets the session and fetches that user's UserInfo from the backend on
 * the test thread; the activities started next build their labels from the session and backend.
 * Helpers wait for list rows, read texts from views and rows, and take the Intent a click starts,
 * so each test checks both what is shown and where each button leads. Rows are counted by view
 * type 0, so headers and footers are left out.
 */
package com.valvovio.fyread.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.api.UserInfoApi;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.databinding.ActivityBeauthorBinding;
import com.valvovio.fyread.databinding.FragmentNewbookintroductionBinding;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.my.activity.AccountRechargeActivity;
import com.valvovio.fyread.my.activity.BookReplyActivity;
import com.valvovio.fyread.my.activity.MineBuyActivity;
import com.valvovio.fyread.my.activity.MonthVipActivity;
import com.valvovio.fyread.my.activity.PayRecordActivity;
import com.valvovio.fyread.my.activity.RechargeRecordActivity;
import com.valvovio.fyread.my.activity.RecordDetailActivity;
import com.valvovio.fyread.my.databinding.MyEvaluateItemBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    /**
     * A new server for each test, shut down in tearDown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void accountShowsUserBannerAndOpensEachScreen() throws Exception {
        // User 1002's data fills the banner checked below: name, balance, plan expiry and a renew
        // label.
        login("1002", "c84e1a07d2b95f31");
        Activity vip = Robolectric.setupActivity(AccountRechargeActivity.class);
        assertEquals("月读者", text(vip, R.id.tv_username));
        assertEquals("余额：1200书币", text(vip, R.id.tv_usermoney));
        assertEquals("包月到期：2099-12-31", text(vip, R.id.tv_viptime));
        assertEquals("续费包月", text(vip, R.id.tv_recharge2));
        // Both recharge buttons open screens by implicit action; the three record entries open by
        // explicit activity class.
        assertEquals("android.intent.action.fyread_recharge_way", click(vip, R.id.tv_recharge1).getAction());
        assertEquals("android.intent.action.fyread_mine_month", click(vip, R.id.tv_recharge2).getAction());
        assertEquals(RechargeRecordActivity.class.getName(), click(vip, R.id.tv_newrecharge_record).getComponent().getClassName());
        assertEquals(MineBuyActivity.class.getName(), click(vip, R.id.tv_newrecharge_buy).getComponent().getClassName());
        assertEquals(PayRecordActivity.class.getName(), click(vip, R.id.tv_newrecharge_consume).getComponent().getClassName());

        // 2001 is the one id that login gives flag "0"; this user is shown as a guest with no
        // monthly plan.
        login("2001", "0d7f3a9b61e2c458");
        final Activity guest = Robolectric.setupActivity(AccountRechargeActivity.class);
        assertEquals("游客2001", text(guest, R.id.tv_username));
        assertEquals("未开通包月", text(guest, R.id.tv_viptime));
        // The recharge tips image turns visible only after a load finishes, so the test waits
        // before clicking; the linkurl extra must be that page on the mock server.
        await(() -> guest.findViewById(R.id.iv_recharge_tips).getVisibility() == View.VISIBLE);
        assertEquals(server.url("/web/first_recharge.html").toString(), click(guest, R.id.iv_recharge_tips).getStringExtra("linkurl"));
    }

    @Test
    public void repliesAndLikesPageShowTitlesAndOpenTheComment() throws Exception {
        login("1001", "5f2b9c1e7a3d4b60");
        // type 1 opens the replies list and type 2 the likes list.
        Activity replies = Robolectric.buildActivity(BookReplyActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = rows(replies, 10);
        assertEquals("回复", text(replies, R.id.tvHeadTitle));
        assertEquals("你的书评收到了一条评论", rowText(list, 0, R.id.tv_title));
        assertEquals("你在《山海行》中收到了一条评论", rowText(list, 1, R.id.tv_title));
        // Scrolling to the end loads the next page, so the data rows grow from 10 to 12.
        list.scrollBy(0, 10000);
        rows(replies, 12);
        Intent open = tap(replies, list, 0);
        assertEquals("android.intent.action.fyread_comment_detail", open.getAction());
        // bookid travels as a String extra.
        assertEquals("2", open.getStringExtra("bookid"));

        Activity likes = Robolectric.buildActivity(BookReplyActivity.class, new Intent().putExtra("type", 2)).setup().get();
        list = rows(likes, 2);
        assertEquals("喜欢", text(likes, R.id.tvHeadTitle));
        assertEquals("我喜欢你发表的《山海行》", rowText(list, 0, R.id.tv_content));
        assertEquals("我在《长安小食记》喜欢你的评论", rowText(list, 1, R.id.tv_content));
        assertEquals("4", tap(likes, list, 1).getStringExtra("bookid"));
    }

    @Test
    public void monthVipListsPricesAndOpensVipPayment() throws Exception {
        login("1001", "5f2b9c1e7a3d4b60");
        Activity reader = Robolectric.setupActivity(MonthVipActivity.class);
        // Four plan rows; for user 1001 the button reads 开通, while for the member 1002 below it
        // reads 续费.
        assertEquals("开通", rowText(rows(reader, 4), 0, R.id.tv_buy));

        login("1002", "c84e1a07d2b95f31");
        Activity vip = Robolectric.setupActivity(MonthVipActivity.class);
        RecyclerView list = rows(vip, 4);
        // Row 1 shows 135 as the old price and 85 as the price; the payment Intent carries the
        // price and coin type "4" as Strings.
        assertEquals("原价：135", rowText(list, 1, R.id.tv_old_price));
        assertEquals("85元", rowText(list, 1, R.id.tv_price));
        assertEquals("续费", rowText(list, 1, R.id.tv_buy));
        Intent pay = tap(vip, list, 1);
        assertEquals("android.intent.action.fyread_recharge_month", pay.getAction());
        assertEquals("85", pay.getStringExtra("rechargemoney"));
        assertEquals("4", pay.getStringExtra("rechargecointype"));
    }

    @Test
    public void purchaseAndSubscriptionRecordsReloadAndOpenTheDetail() throws Exception {
        login("1001", "5f2b9c1e7a3d4b60");
        Activity buys = Robolectric.setupActivity(MineBuyActivity.class);
        RecyclerView list = rows(buys, 2);
        // rowTexts joins book name, chapter, cost and time with single spaces.
        assertEquals("山海行 第四章 见海 20书币 2024-03-01 10:30", rowTexts(list, 0, R.id.tv_book_name, R.id.tv_title, R.id.tv_money, R.id.tv_time));
        Intent open = tap(buys, list, 0);
        assertEquals("android.intent.action.fyread_order_detail", open.getAction());
        // The detail screen is built from the Intent the row click produced, so it reads the same
        // extras.
        Activity detail = Robolectric.buildActivity(RecordDetailActivity.class, open).setup().get();
        assertEquals("订阅详情", text(detail, R.id.tvHeadTitle));
        assertEquals("第四章 见海", rowText(rows(detail, 1), 0, R.id.tv_title));

        // Switching to subscription records replaces the list; tapping its rows starts nothing, so
        // tap returns null.
        buys.findViewById(R.id.tv_subscribe_record).performClick();
        list = rows(buys, 2);
        assertNull(tap(buys, list, 0));
        // Drains requests already sent, so the next takeRequest sees only the reload.
        while (server.takeRequest(200, TimeUnit.MILLISECONDS) != null) {
            continue;
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) buys.findViewById(R.id.refreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly refreshes without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        RecordedRequest reload = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/newclient/subscribe_record", reload.getPath());
        // After the reload the list must again hold two rows.
        rows(buys, 2);
    }

    @Test
    public void textAndAudioGiftRecordsOpenTheirDetails() throws Exception {
        login("1001", "5f2b9c1e7a3d4b60");
        Activity gifts = Robolectric.setupActivity(PayRecordActivity.class);
        RecyclerView list = rows(gifts, 2);
        assertEquals("山海行 鲜花 150书币 2024-03-02 09:00", rowTexts(list, 0, R.id.tv_book_name, R.id.tv_title, R.id.tv_money, R.id.tv_time));
        Intent open = tap(gifts, list, 0);
        assertEquals("android.intent.action.fyread_give_detail", open.getAction());
        assertEquals("101", open.getStringExtra("bookid"));
        Activity detail = Robolectric.buildActivity(RecordDetailActivity.class, open).setup().get();
        assertEquals("100书币", rowText(rows(detail, 2), 0, R.id.tv_money));

        // Clicking the title opens a popup; picking tv_vcbook switches to audio gift records, with
        // one row and its own detail action.
        gifts.findViewById(R.id.tvHeadTitle).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_vcbook).performClick();
        list = rows(gifts, 1);
        open = tap(gifts, list, 0);
        assertEquals("android.intent.action.fyread_vc_give_detail", open.getAction());
        detail = Robolectric.buildActivity(RecordDetailActivity.class, open).setup().get();
        assertEquals("咖啡", rowText(rows(detail, 1), 0, R.id.tv_title));
    }

    @Test
    public void rechargeRecordsShowMoneyAndCoinsByType() throws Exception {
        login("1001", "5f2b9c1e7a3d4b60");
        RecyclerView list = rows(Robolectric.setupActivity(RechargeRecordActivity.class), 2);
        // The tv_coin label depends on the record: row 0 shows coins, row 1 a monthly plan length.
        assertEquals("5元", rowText(list, 0, R.id.tv_money));
        assertEquals("500书币", rowText(list, 0, R.id.tv_coin));
        assertEquals("30元", rowText(list, 1, R.id.tv_money));
        assertEquals("包月1个月", rowText(list, 1, R.id.tv_coin));
    }

    @Test
    public void layoutsWithoutAScreenBind() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityBeauthorBinding author = DataBindingUtil.inflate(inflater, R.layout.activity_beauthor, null, false);
        assertNotNull(author.addressEdit);
        FragmentNewbookintroductionBinding intro = DataBindingUtil.inflate(inflater, R.layout.fragment_newbookintroduction, null, false);
        assertNotNull(intro.rewardItem3);
        assertNotNull(intro.commentItem);
        MyEvaluateItemBinding evaluate = DataBindingUtil.inflate(inflater, R.layout.item_myevaluate_list, null, false);
        assertNotNull(evaluate.bookNameView);
        assertNotNull(DataBindingUtil.inflate(inflater, R.layout.item_notification_list, null, false));
    }

    /** 会话设为该用户，用户信息取自服务器 */
    private void login(String id, String sign) throws Exception {
        UserSession.init(RuntimeEnvironment.getApplication());
        UserSession.setUserId(id);
        UserSession.setToken(sign);
        // Every id except 2001 gets flag "1".
        UserSession.setUserFlag(id.equals("2001") ? "0" : "1");
        // A blocking execute on the test thread; body().getContent() is only reached when the call
        // has a body.
        UserSession.setUserInfo(ApiFactory.create(UserInfoApi.class).getUserInfo(id, sign, "1", "4.0").execute().body().getContent());
    }

    private void await(Callable<Boolean> done) throws Exception {
        // Up to 1500 polls 20 ms apart; each advances the main looper clock 20 ms, so delayed
        // posts also run, and the final assertTrue fails the test on timeout.
        for (int i = 0; i < 1500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    /**
     * Waits until exactly n positions have type 0 and no layout is pending; for example a header,
     * 10 rows and a footer count as 10.
     */
    private RecyclerView rows(Activity activity, final int n) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        await(() -> {
            int rows = 0;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                rows += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
            }
            return rows == n && !list.isLayoutRequested();
        });
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling then idling lets the RecyclerView lay out and bind that position; without it
        // the holder can be null for a row off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static String rowTexts(RecyclerView list, int position, int... ids) {
        // Each id adds a leading space, which trim removes, giving "a b c".
        String texts = "";
        for (int id : ids) {
            texts += " " + rowText(list, position, id);
        }
        return texts.trim();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity returns the next recorded Intent, or null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent tap(Activity activity, RecyclerView list, int position) {
        row(list, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
