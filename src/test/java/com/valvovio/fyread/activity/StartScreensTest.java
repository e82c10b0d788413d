/*
 * Robolectric tests for login, search and the month tab. Each one starts as the guest, with a
 * fresh database and mock backend from StartTest.start, and uses the StartTest helpers waitFor,
 * row, started and texts to poll the main looper and read results.
 */
package com.valvovio.fyread.activity;

import static com.valvovio.fyread.StartTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.valvovio.fyread.R;
import com.valvovio.fyread.bookshelf.MonthFragment;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.PreferenceUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = start(GUEST);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** 密码错误时显示服务器的提示，仍是访客；正确时换成登录的用户并关闭；密码不在 URL 里 */
    @Test
    public void logsInWithTheRightPasswordOnly() throws Exception {
        LoginActivity wrong = login("reader", "654321");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        // A failed login leaves the guest id unchanged.
        assertEquals("2001", UserSession.getUserId());

        LoginActivity right = login("reader", "123456");
        waitFor(right::isFinishing);
        // Id and token are joined so one assertion checks both.
        assertEquals(READER[0] + READER[1], UserSession.getUserId() + UserSession.getToken());
        assertTrue(UserSession.isLogin() && PreferenceUtils.getBoolean(app(), "ischangeuser"));
        assertEquals("书友小飞", UserSession.getUserInfo().getUser_name());
        // Drains every recorded request; getPath includes the query string, so a password
        // parameter in the URL would fail here.
        for (int i = server.getRequestCount(); i > 0; i--) {
            assertFalse(server.takeRequest().getPath().contains("password"));
        }
    }

    /** 先是热门搜索；搜一个词列出匹配的书，点一本打开它的详情 */
    @Test
    public void searchFindsMatchingBooksAndOpensDetails() throws Exception {
        SearchHomeActivity activity = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Before any search the list shows the two hot searches.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) activity.findViewById(R.id.et_search)).setText("星河");
        activity.findViewById(R.id.tv_search_go).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // row idles the looper so the new result row is laid out before it is read.
        assertEquals("星河信使", ((TextView) row(list, 0).findViewById(R.id.tv_book_name)).getText().toString());
        row(list, 0).performClick();
        Intent intent = started();
        assertEquals("android.intent.action.fyread_bookdetail 103", intent.getAction() + " " + intent.getStringExtra("bookid"));
    }

    /** 包月页：非会员的开通提示与四个推荐区；访客点开通包月去登录 */
    @Test
    public void monthTabShowsFourSectionsAndSendsAGuestToLogin() throws Exception {
        View root = month();
        waitFor(() -> texts(root).contains("完本精选"));
        assertTrue(texts(root).contains("开通包月服务") && texts(root).contains("包月热榜") && texts(root).contains("新书抢先"));
        root.findViewById(R.id.tv_buy_month2).performClick();
        // A guest tapping subscribe is sent to LoginActivity with a toast.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** 包月页加载失败显示重试页面，点击重试加载出推荐区 */
    @Test
    public void monthTabShowsRetryOnAFailedLoadAndRetryLoadsSections() throws Exception {
        // The real dispatcher is kept for later; the replacement answers every request with HTTP
        // 500.
        Dispatcher backend = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
            }
        });
        View root = month();
        waitFor(() -> root.findViewById(R.id.Neterror).isShown());
        // The real backend is restored before retry so the reload succeeds.
        server.setDispatcher(backend);
        root.findViewById(R.id.Neterror).performClick();
        waitFor(() -> texts(root).contains("完本精选"));
    }

    private View month() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views are in the decor view when it is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MonthFragment()).commitNow();
        return host.getWindow().getDecorView();
    }
}
