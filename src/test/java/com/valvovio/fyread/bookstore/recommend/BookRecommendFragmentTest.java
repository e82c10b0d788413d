/*
 * Robolectric tests host the recommend fragment in a bare AppCompatActivity against a Backend mock
 * server that is started before each test and shut down after it. Each test opens the fragment and
 * polls until either section fragments exist or the network error view is visible. It then
 * inspects the head binding's section container, the banner's ViewPager and the bottom recycler
 * list, and reads started intents back through the activity shadow. login puts a fixed user id and
 * a chosen token into UserSession; a wrong token makes loads fail, which drives the error and
 * retry tests. Pull-to-refresh is fired through the layout's private listener.
 */
package com.valvovio.fyread.bookstore.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvovio.fyread.R;
import com.valvovio.fyread.activity.SearchHomeActivity;
import com.valvovio.fyread.bookstore.preference.ReadingPreferenceActivity;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.PreferenceUtils;
import com.valvovio.fyread.recomment.lib.BookRecommendData;
import com.valvovio.fyread.recomment.lib.RecommendFragmentFactory;
import com.valvovio.fyread.recomment.lib.RecommendSectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import backend.Backend;
import cn.iwgang.countdownview.CountdownView;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class BookRecommendFragmentTest {
    private MockWebServer server;
    private AppCompatActivity host;
    private BookRecommendFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void login(String sign) {
        // The user id stays fixed and only the token changes, so a test can switch between failing
        // and succeeding loads without a new user.
        UserSession.setUserId("1001");
        UserSession.setToken(sign);
        UserSession.setUserFlag("1");
    }

    private void open() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new BookRecommendFragment();
        // commitNow creates the fragment's view synchronously, so awaitLoad can look up views
        // straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        awaitLoad();
    }

    private void awaitLoad() throws Exception {
        // A load ends either with sections or with the Neterror view shown. Both count as
        // finished, so failure tests do not hit the timeout.
        await(() -> !fragment.sectionFragments.isEmpty() || view(R.id.Neterror).getVisibility() == View.VISIBLE);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // The loop gives at most 500 tries 20 ms apart, about 10 s. The sleep lets background
        // network threads answer, and idle runs the callbacks they posted to the main looper.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
        // A last idle flushes work posted by the callback that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view(R.id.refreshLayout);
        // The listener is read by reflection because setRefreshing(true) only shows the spinner
        // and does not call onRefresh, so the test calls onRefresh itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The refresh is finished once the fragment clears the refreshing state.
        await(() -> !layout.isRefreshing());
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recyclerView);
    }

    private RecommendSectionFragment section(int typeId) {
        for (RecommendSectionFragment section : fragment.sectionFragments) {
            if (section.getTypeId() == typeId) {
                return section;
            }
        }
        // A missing section fails the test with its type id instead of returning null.
        throw new AssertionError("no section " + typeId);
    }

    private static RecyclerView books(RecommendSectionFragment section) {
        return (RecyclerView) section.getView().findViewById(R.id.rv_section);
    }

    private static String action(RecommendSectionFragment section) {
        return ((TextView) section.getView().findViewById(R.id.tv_section_action)).getText().toString();
    }

    private ViewPager bannerPager() {
        // The banner's first child is cast to ViewPager, so its paging adapter can be read
        // directly.
        return (ViewPager) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0);
    }

    private Intent click(View view) {
        view.performClick();
        // Returns null when the click started no activity.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void loadsBannerAndOneSectionOfEachUiType() throws Exception {
        open();
        Set<Class<?>> types = new HashSet<>();
        for (RecommendSectionFragment section : fragment.sectionFragments) {
            types.add(section.getClass());
            // A section either hides its book list or shows at least two books in it.
            assertTrue(books(section).getVisibility() == View.GONE || books(section).getAdapter().getItemCount() >= 2);
        }
        // The container ends up with 8 section views while the fragments span 7 distinct classes.
        assertEquals(7, types.size());
        assertEquals(8, fragment.headBinding.sectionContainer.getChildCount());
        assertEquals("名家名作", ((TextView) section(101).getView().findViewById(R.id.tv_section_title)).getText().toString());
        assertEquals("设置我的阅读偏好", action(section(102)));
        assertEquals(3, bannerPager().getAdapter().getCount());
        assertEquals(12, list().getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshUpdatesSectionsInPlace() throws Exception {
        open();
        // The fragments are copied before refreshing so the test can check that the same instances
        // are kept. Only the section's book adapter is replaced, which shows the data is rebound
        // in place.
        List<RecommendSectionFragment> before = new ArrayList<>(fragment.sectionFragments);
        RecyclerView.Adapter oldBooks = books(section(104)).getAdapter();
        pullToRefresh();
        assertEquals(before, fragment.sectionFragments);
        assertEquals(8, fragment.headBinding.sectionContainer.getChildCount());
        assertNotSame(oldBooks, books(section(104)).getAdapter());
        assertEquals(3, bannerPager().getAdapter().getCount());
        assertEquals(12, list().getAdapter().getItemCount());
    }

    @Test
    public void bookTapOpensDetailsWithItsId() throws Exception {
        open();
        // Scrolling and idling lays out position 1, so findViewHolderForAdapterPosition finds a
        // holder there.
        list().scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = click(list().findViewHolderForAdapterPosition(1).itemView);
        assertEquals("android.intent.action.fyread_bookdetail", intent.getAction());
        assertEquals("101", intent.getStringExtra("bookid"));
    }

    /** 栏目下方列表和各栏目 (封面、列表、排行、网格) 的每一行都显示书名 */
    @Test
    public void sectionRowsShowTheirBooksNames() throws Exception {
        open();
        assertEquals("山海行", bookName(list(), 1));
        List<String> names = Arrays.asList("山海行", "长安小食记", "星河信使");
        // Every row of each listed section is checked, each scrolled into view by bookName.
        for (int typeId : new int[] {1, 2, 5, 102, 104, 106}) {
            RecyclerView books = books(section(typeId));
            for (int i = 0; i < books.getAdapter().getItemCount(); i++) {
                assertTrue(typeId + ":" + i, names.contains(bookName(books, i)));
            }
        }
    }

    /** 系统小数点是逗号时，过万的阅读人数仍显示为 x.x万 */
    @Test
    public void readCountsShowWanInACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale uses a comma as its decimal separator. The original default is
        // restored in finally so later tests keep it.
        Locale.setDefault(Locale.GERMANY);
        try {
            open();
            // A count formatted with the default locale would come out as 1,2万 here; only the
            // dotted forms pass.
            List<String> counts = Arrays.asList("1.2万人已读", "2.3万人已读", "8600人已读");
            for (int typeId : new int[] {5, 102, 106}) {
                View row = books(section(typeId)).findViewHolderForAdapterPosition(0).itemView;
                String count = ((TextView) row.findViewById(R.id.tv_read_count)).getText().toString();
                assertTrue(typeId + ":" + count, counts.contains(count));
            }
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static String bookName(RecyclerView list, int position) {
        // RecyclerView only binds rows that have been laid out, so the row is scrolled to and the
        // looper idled before its holder is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_book_name)).getText().toString();
    }

    /** 类型 84 的栏目标题栏右侧是“更多”，不是阅读偏好的 */
    @Test
    public void typeEightyFourSectionReadsMore() throws Exception {
        open();
        // Gson's fromJson parses leniently, so the unquoted names and single-quoted strings are
        // accepted. The factory picks the section fragment class from the data.
        RecommendSectionFragment section = RecommendFragmentFactory.createFragment(new Gson().fromJson(
                "{type_id:84,type_name:'影视原著',ui_type:1001,booklist:[{book_name:'山海行'}]}", BookRecommendData.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, section).commitNow();
        assertEquals("更多", action(section));
    }

    @Test
    public void headerButtonsStartTheirActions() throws Exception {
        open();
        assertEquals(SearchHomeActivity.class.getName(), click(view(R.id.tv_search)).getComponent().getClassName());
        assertEquals("android.intent.action.fyread_rank", click(fragment.headBinding.tvRank).getAction());
        Intent girls = click(fragment.headBinding.tvGirlchannel);
        // Joining the action and the type extra checks both in one assertion; the girls' channel
        // reuses the man_channel action with type 0.
        assertEquals("android.intent.action.fyread_man_channel:0", girls.getAction() + ":" + girls.getIntExtra("type", -1));
        // The boys' channel passes type 1.
        assertEquals(1, click(fragment.headBinding.tvBoychannel).getIntExtra("type", -1));
        assertEquals("android.intent.action.fyread_finish_channel", click(fragment.headBinding.tvFinish).getAction());
        assertEquals("android.intent.action.fyread_free_book", click(fragment.headBinding.tvEndbook).getAction());
    }

    @Test
    public void loadFailureShowsErrorAndRetryReloads() throws Exception {
        // The wrong token is set before opening, so the very first load fails.
        login("wrong-sign");
        open();
        assertEquals(View.VISIBLE, view(R.id.Neterror).getVisibility());
        assertEquals(View.GONE, view(R.id.ly_recommend_content).getVisibility());
        // The working token is restored before the retry, so tapping the error view reloads
        // successfully.
        login("5f2b9c1e7a3d4b60");
        view(R.id.Neterror).performClick();
        awaitLoad();
        assertEquals(View.GONE, view(R.id.Neterror).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ly_recommend_content).getVisibility());
        assertEquals(8, fragment.headBinding.sectionContainer.getChildCount());
    }

    /** 刷新失败后点重试：栏目与横幅就地更新，不重复 */
    @Test
    public void retryAfterAFailedRefreshUpdatesInPlace() throws Exception {
        open();
        // Setting the token after open lets the first load succeed and makes only the refresh
        // fail.
        login("wrong-sign");
        pullToRefresh();
        assertEquals(View.VISIBLE, view(R.id.Neterror).getVisibility());
        login("5f2b9c1e7a3d4b60");
        view(R.id.Neterror).performClick();
        // awaitLoad would return at once here, because sections already exist from the first load,
        // so the test waits for the content to become visible.
        await(() -> view(R.id.ly_recommend_content).getVisibility() == View.VISIBLE);
        // Still 8 section views, so the retry does not add the sections a second time.
        assertEquals(8, fragment.headBinding.sectionContainer.getChildCount());
        assertEquals(3, bannerPager().getAdapter().getCount());
    }

    @Test
    public void bannerTurnsPagesAndTapOpensItsBook() throws Exception {
        open();
        ViewPager pager = bannerPager();
        assertEquals(0, pager.getCurrentItem());
        // Advancing the main looper's clock 3.1 s makes the banner turn exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, pager.getCurrentItem());
        // Pager child 0 opens details for book 101, while child 1 opens a web page.
        Intent intent = click(pager.getChildAt(0));
        assertEquals("android.intent.action.fyread_bookdetail", intent.getAction());
        assertEquals("101", intent.getStringExtra("bookid"));
        intent = click(pager.getChildAt(1));
        assertEquals("android.intent.action.fyread_webview", intent.getAction());
        assertTrue(intent.getStringExtra("linkurl").endsWith("/other/newbook.html"));
    }

    @Test
    public void countdownSectionsCountDownFromServerTime() throws Exception {
        open();
        CountdownView week = (CountdownView) section(1).getView().findViewById(R.id.cv_recommend);
        CountdownView day = (CountdownView) section(5).getView().findViewById(R.id.cv_third_recommend);
        long weekLeft = week.getRemainTime(), dayLeft = day.getRemainTime();
        // Both remaining times come from the server's time. 86400000 is the number of milliseconds
        // in a day, so the week countdown is at most 7 days and the day countdown at most 1 day.
        assertTrue(weekLeft > 0 && weekLeft <= 7 * 86400000L && dayLeft > 0 && dayLeft <= 86400000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After 2000 ms of looper time each countdown must have dropped by about 2 s, with a
        // tolerance of 1 s.
        assertEquals(weekLeft - 2000, week.getRemainTime(), 1000);
        assertEquals(dayLeft - 2000, day.getRemainTime(), 1000);
    }

    @Test
    public void readingPreferenceIsSavedAndSectionOffersChange() throws Exception {
        login("5f2b9c1e7a3d4b60");
        open();
        section(102).getView().findViewById(R.id.ly_section_more).performClick();
        // The section's more area starts the preference screen for a result, so it is read back as
        // an IntentForResult.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("android.intent.action.fyread_preference", started.intent.getAction());

        ReadingPreferenceActivity preference = Robolectric.buildActivity(ReadingPreferenceActivity.class,
                new Intent(started.intent)).setup().get();
        ViewGroup hobbies = (ViewGroup) preference.findViewById(R.id.ly_hobby);
        // The three hobby options arrive from the server, so the test waits for them before
        // tapping the second one.
        await(() -> hobbies.getChildCount() == 3);
        hobbies.getChildAt(1).performClick();
        preference.findViewById(R.id.btn_save_hobby).performClick();
        await(() -> preference.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preference).getResultCode());
        // The saved flag's key ends in the user id 1001 that login set.
        assertTrue(PreferenceUtils.getBoolean(preference, "isSettingHoppy1001"));

        // Handing the result back to the host lets the fragment react, and the section's action
        // text switches.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("换一换", action(section(102)));
        pullToRefresh();
        // After a refresh the section shows the one book that matches the saved preference.
        assertEquals(1, books(section(102)).getAdapter().getItemCount());
    }
}
