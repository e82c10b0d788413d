/*
 * Runs the reading module end to end under Robolectric against a mock backend: opening free and
 * paid chapters, purchase and recharge dialogs, resuming from the shelf, bookmarks, the chapter
 * list service, local text books, reader settings, paging, sharing, offline download, shelf sync
 * and rewards. setUp resets the database, starts the server, initialises the session and reading
 * globals, logs in user 1001 and creates a bare host activity; tearDown restores the static
 * ReadSettings fields that tests change. Most tests open a book from host, take the started Intent
 * in nextReader and launch BookReadActivity from it, and poll with await because loading is
 * asynchronous.
 */
package com.valvovio.fyread.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvovio.fyread.activity.CheckBookRewardActivity;
import com.valvovio.fyread.api.UserInfoApi;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.database.DatabaseManagerTest;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.reading.config.ReadSettings;
import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.BookInfo;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.BookMarkDao;
import com.valvovio.fyread.reading.db.ChapterListDao;
import com.valvovio.fyread.reading.db.TextHistoryDao;
import com.valvovio.fyread.reading.manager.BookReading;
import com.valvovio.fyread.reading.manager.DefaultReadingFactory;
import com.valvovio.fyread.reading.manager.ReadingManager;
import com.valvovio.fyread.reading.storage.ChapterFileStore;
import com.valvovio.fyread.reading.util.SdBookFactory;
import com.valvovio.fyread.reading.util.SdCacheUtils;
import com.valvovio.fyread.reading.view.activity.BookReadActivity;
import com.valvovio.fyread.reading.view.widget.ChineseScriptDialog;
import com.valvovio.fyread.reading.view.widget.FeeListDialog;
import com.valvovio.fyread.reading.view.widget.PageModeDialog;
import com.valvovio.fyread.reading.view.widget.ReadDownloadDialog;
import com.valvovio.fyread.reading.view.widget.RewardDialog;
import com.valvovio.fyread.reading.view.widget.TopView;
import com.valvovio.fyread.recharge.widgets.PayTypeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ReadingFlowTest {
    private static final String SIGN = "5f2b9c1e7a3d4b60";
    private MockWebServer server;
    private Context app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Uses DatabaseManagerTest's reset so rows from other tests do not carry over.
        app = DatabaseManagerTest.resetDatabase();
        server = Backend.start();
        UserSession.init(app);
        ReadingAppGlobal.init(app);
        login("1001", SIGN);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // ReadSettings fields are static and outlive a test, so they are put back to these values.
        ReadSettings.pageMode = "仿真翻页";
        ReadSettings.chineseScriptMode = 1;
    }

    @Test
    public void freeChapterIsSavedRecordedAndShown() throws Exception {
        ReadingManager.openDefault(host, readInfo(101, 10101), new BookReading(), new DefaultReadingFactory());
        BookReadActivity reader = nextReader();
        assertTrue(content(reader).startsWith("清晨的雾"));
        assertEquals("第一章 出山", title(reader));
        // Opening the chapter stores it as book 101's last read chapter in text history.
        assertEquals(10101, lastRead());
        ((TopView) reader.findViewById(R.id.topview)).setRightButtomsVisibility(View.GONE);
        assertEquals(View.GONE, reader.findViewById(R.id.ly_reading_topview_right).getVisibility());
    }

    /** 服务器回的章节没有 id：不打开阅读页，加载框关闭 */
    @Test
    public void chapterWithoutAnIdOpensNothingAndClosesTheLoading() throws Exception {
        // For this test every request gets one chapter whose chapter_id is 0.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"flag\":true,\"code\":0,\"content\":{\"data\":[{\"chapter_id\":0,\"is_buy\":0}]}}");
            }
        });
        ReadingManager.openDefault(host, readInfo(101, 0), new BookReading(), new DefaultReadingFactory());
        // Waits for the single request and for the loading dialog to close.
        await(() -> server.getRequestCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void paidChapterOffersRechargeWithTooLittleBalanceElseIsBought() throws Exception {
        // User 2001 cannot afford chapter 10103: a toast and the pay type dialog appear, no reader
        // starts and no chapter file is saved.
        login("2001", "0d7f3a9b61e2c458");
        ReadingManager.openDefault(host, readInfo(101, 10103), new BookReading(), new DefaultReadingFactory());
        await(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("书币不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(ChapterFileStore.readChapter(app, 101, 10103));

        login("1001", SIGN);
        // The same open path built step by step; for user 1001 it leads to the purchase sheet.
        ReadingManager manager = new ReadingManager(host);
        manager.setiReadingManager(new DefaultReadingFactory());
        manager.setReadInfo(readInfo(101, 10103));
        manager.openBookReading();
        Dialog sheet = buyOnSheet();
        assertEquals("第三章 渡口", text(sheet.findViewById(R.id.tv_buy_dialog_chapter_name)));
        assertEquals("价格：20书币", text(sheet.findViewById(R.id.tv_buy_dialog_chapter_money)));
        BookReadActivity reader = nextReader();
        assertTrue(content(reader).startsWith("渡口的老人"));
        // READ_INFO holds the ReadInfo as JSON; is_buy 1 marks the bought chapter.
        assertEquals(1, new Gson().fromJson(reader.getIntent().getStringExtra(ReadingManager.READ_INFO), ReadInfo.class).getIs_buy());
        // The balance is read back from the backend after the 20-coin purchase.
        assertEquals(480, money());

        login("2001", "0d7f3a9b61e2c458");
        // From the shelf the reader opens for 2001 anyway, but shows a placeholder and the pay
        // type dialog.
        ReadingManager.bookshelfGoReading(host, readInfo(101, 10103), new BookReading());
        BookReadActivity other = nextReader();
        await(() -> ShadowDialog.getLatestDialog() instanceof PayTypeDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("本章为收费章节，订阅后阅读", content(other));
    }

    @Test
    public void shelfBookOpensAtSavedChapterAndSavesPositionOnLeaving() throws Exception {
        // Saved history puts book 101 at chapter 10102; FinishReading keeps what the reader hands
        // back on finish.
        BookData book = new BookData();
        book.setBook_id(101);
        book.setLast_read_chapter_id(10102);
        new TextHistoryDao(app).addTextHistoryInfo(book);
        ReadingManager.bookshelfGoReading(host, readInfo(101, 10102), new FinishReading());
        BookReadActivity reader = nextReader();
        await(() -> "第二章 古道".equals(title(reader)));
        assertTrue(content(reader).startsWith("古道两旁"));

        ((ViewGroup) reader.findViewById(R.id.ly_read_menu)).getChildAt(2).performClick();
        // The third child of the read menu adds one bookmark for the book.
        assertEquals(1, new BookMarkDao(app).getBookMarks(101).size());
        reader.finish();
        // On finish, onReadActFinish receives BookData carrying the open chapter's name.
        assertEquals("第二章 古道", FinishReading.finished.getLast_read_chapter_name());
    }

    @Test
    public void chapterListServiceFillsChapterList() throws Exception {
        ReadingManager.bookshelfGoReading(host, readInfo(101, 10101), new BookReading());
        // Opening from the shelf also starts ChapterListService with the book id; the test runs it
        // by hand and waits for stopSelf.
        Intent intent = shadowOf(host.getApplication()).getNextStartedService();
        assertEquals(101, intent.getIntExtra("bookid", 0));
        ChapterListService service = Robolectric.buildService(ChapterListService.class, intent).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(4, new ChapterListDao(app).getChapterList("101").size());
    }

    @Test
    public void localTextBookIsSplitByHeadingsCachedReadAndCleared() throws Exception {
        // Local books are files named by book id under this folder on external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), ReadingAppGlobal.getBookPath());
        dir.mkdirs();
        ChapterFileStore.writeText(new File(dir, "9001.txt"), "第一章 雨夜\n窗外下着雨。\n第二章 天晴\n太阳出来了。\n");
        SdBookFactory factory = new SdBookFactory(host, 9001);
        final boolean[] done = {false};
        factory.buildCatalog();
        factory.setOnCatalogListener(new SdBookFactory.SdBookLoadListener() {
            public void onStart() {}

            public void onProgress() {}

            public void onComplete() {
                done[0] = true;
            }
        });
        // done turns true in onComplete, once the catalog has been built from the chapter
        // headings.
        await(() -> done[0]);

        // Chapter id 1 opens the section under the second heading, so ids here count from 0.
        ReadInfo info = readInfo(9001, 1);
        info.setFromSD(true);
        ReadingManager.goSDReading(host, info);
        BookReadActivity reader = nextReader();
        assertEquals("第二章 天晴", title(reader));
        assertEquals("太阳出来了。", content(reader).trim());
        assertEquals("-1", new TextHistoryDao(app).getTextHistoryInfo("9001").getIs_finish());
        SdCacheUtils.clearCache();
        // Clearing the cache drops the built catalog.
        assertFalse(factory.isCatalogReady());
    }

    @Test
    public void pageModeAndScriptChoicesAreStoredAndReadBack() {
        final String[] label = {null};
        PageModeDialog pageMode = new PageModeDialog(host, R.style.ThirdShareDialog);
        // The listener receives the label of the chosen page mode.
        pageMode.setListener(mode -> label[0] = mode);
        pageMode.show();
        pageMode.findViewById(R.id.ly_pageway_item2).performClick();
        ChineseScriptDialog script = new ChineseScriptDialog(host, R.style.ThirdShareDialog);
        script.show();
        script.findViewById(R.id.ly_jorf_item2).performClick();

        // Overwriting the statics before init shows that the choices are read back from storage,
        // not left in the fields by the clicks.
        ReadSettings.pageMode = "仿真翻页";
        ReadSettings.chineseScriptMode = 1;
        ReadingAppGlobal.init(app);
        assertEquals("水平滑屏", ReadSettings.pageMode);
        assertEquals(2, ReadSettings.chineseScriptMode);
        assertEquals("平移", label[0]);
    }

    @Test
    public void nextChapterFollowsTheStoredListIntoThePurchaseSheet() throws Exception {
        // With the stored list, next follows 10101, 10102, then 10103.
        new ChapterListDao(app).addChapterList(ChapterListService.fetchChapters(101));
        ReadingManager.openDefault(host, readInfo(101, 10101), new BookReading(), new DefaultReadingFactory());
        BookReadActivity reader = nextReader();
        reader.findViewById(R.id.tv_read_next).performClick();
        await(() -> content(reader).startsWith("古道两旁"));
        assertEquals("第二章 古道", title(reader));
        assertEquals(10102, lastRead());
        reader.findViewById(R.id.tv_read_next).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof FeeListDialog);
        assertEquals("本章为收费章节，订阅后阅读", content(reader));
        // Paid chapter 10103 is not recorded as read until it is bought.
        assertEquals(10102, lastRead());
        buyOnSheet();
        await(() -> content(reader).startsWith("渡口的老人"));
        assertEquals(10103, lastRead());
        reader.findViewById(R.id.tv_read_prev).performClick();
        // Checked without waiting: going back to the saved chapter shows at once.
        assertTrue(content(reader).startsWith("古道两旁"));
    }

    @Test
    public void traditionalScriptShowsTheChapterConverted() throws Exception {
        ReadingManager.openDefault(host, readInfo(101, 10101), new BookReading(), new DefaultReadingFactory());
        BookReadActivity reader = nextReader();
        reader.findViewById(R.id.tv_read_script).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_jorf_item2).performClick();
        // The second script option converts the shown text to traditional characters.
        assertTrue(content(reader).startsWith("清晨的霧還沒有散，阿遠"));
    }

    @Test
    public void pagedModeTurnsAScreenOnATap() throws Exception {
        ChapterInfo chapter = new ChapterInfo();
        chapter.setBook_id(101);
        chapter.setChapter_id(10101);
        // 300 copies of a short line make a chapter taller than one screen.
        chapter.setChapter_content(new String(new char[300]).replace("\0", "山海行\n"));
        ChapterFileStore.saveChapter(app, chapter);
        ReadingManager.bookshelfGoReading(host, readInfo(101, 10101), new BookReading());
        BookReadActivity reader = nextReader();
        reader.findViewById(R.id.tv_read_pagemode).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_pageway_item2).performClick();
        View page = reader.findViewById(R.id.sv_read_content);
        // A tap at the right edge moves forward one screen: the offset lands past half a page
        // height and no further than a full one.
        tap(page, page.getWidth() - 1);
        int second = page.getScrollY();
        assertTrue(second > page.getHeight() / 2 && second <= page.getHeight());
        tap(page, page.getWidth() - 1);
        // Forward again, then a tap at the left edge, returns to the second screen's offset.
        tap(page, 1);
        assertEquals(second, page.getScrollY());
    }

    private static void tap(View page, int x) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN then UP at the same point, with y 9 and time 0, acts as a tap.
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 9, 0));
        }
    }

    @Test
    public void shareTextEndsInTheBookUrl() throws Exception {
        ReadingManager.openDefault(host, readInfo(101, 10101), new BookReading(), new DefaultReadingFactory());
        BookReadActivity reader = nextReader();
        ((ViewGroup) reader.findViewById(R.id.ly_read_menu)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_send).performClick();
        Intent send = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the chapter title and then the book's web address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("第一章 出山 https://m.novelsite.example/book/101"));
    }

    @Test
    public void offlineDownloadOfFreeChaptersReportsSuccess() throws Exception {
        ReadDownloadDialog dialog = new ReadDownloadDialog(host, R.style.ThirdShareDialog, book101());
        dialog.show();
        dialog.findViewById(R.id.tv_readdownload_item1).performClick();
        // Only free chapters are cached: 10102 is saved, paid 10103 is not, and the toast counts
        // two.
        await(() -> "缓存完成，共2章".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(ChapterFileStore.readChapter(app, 101, 10102));
        assertNull(ChapterFileStore.readChapter(app, 101, 10103));
    }

    @Test
    public void readingPromptAddsBookToShelfAndSyncs() throws Exception {
        BookData book = new BookData();
        book.setBook_id(102);
        book.setLast_read_chapter_id(10201);
        // Adds book 102 to the shelf, writes its text history and sends a sync request with user,
        // token, book and chapter.
        new BookReading().onClick(null, book, 3, 1);
        assertEquals("已加入书架", ShadowToast.getTextOfLatestToast());
        assertNotNull(new TextHistoryDao(app).getTextHistoryInfo("102"));
        String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
        assertTrue(path, path.startsWith("/client/sync_read_record?user_id=1001&user_sign=" + SIGN + "&book_id=102&chapter_id=10201"));
    }

    @Test
    public void rewardTakesTheAmountOffTheBalanceAndShowsInTheFans() throws Exception {
        RewardDialog dialog = new RewardDialog(host, book101());
        dialog.show();
        dialog.findViewById(R.id.bt_reward).performClick();
        await(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reward cuts the balance to 400, and the fans list shows that 400 as spent.
        assertEquals(400, money());
        Activity fans = Robolectric.buildActivity(CheckBookRewardActivity.class, new Intent().putExtra("bookid", "101")).setup().get();
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        assertEquals("书友小飞 消费400书币", text(list.getChildAt(1).findViewById(R.id.tv_name)) + " " + text(list.getChildAt(1).findViewById(R.id.tv_content)));
    }

    /**
     * Stores the BookData handed to onReadActFinish in a static field so the test can read it
     * after finish.
     */
    public static class FinishReading extends BookReading {
        static BookData finished;

        @Override
        public boolean onReadActFinish(Context context, int finishCount, BookData bookData) {
            finished = bookData;
            return false;
        }
    }

    /**
     * Unlike MyScreensTest's login, only id and token change; flag and UserInfo stay as before.
     */
    private static void login(String id, String sign) {
        UserSession.setUserId(id);
        UserSession.setToken(sign);
    }

    private static ReadInfo readInfo(int bookId, int chapterId) {
        ReadInfo info = new ReadInfo();
        info.setBook_id(bookId);
        info.setChapter_id(chapterId);
        // Every ReadInfo in these tests uses read_flag 2.
        info.setRead_flag(2);
        return info;
    }

    private static BookInfo book101() {
        return new Gson().fromJson("{\"book_id\":101,\"book_name\":\"山海行\"}", BookInfo.class);
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static String content(Activity reader) {
        return text(reader.findViewById(R.id.tv_read_content));
    }

    private static String title(Activity reader) {
        return text(reader.findViewById(R.id.iv_reading_topview_title));
    }

    private int lastRead() {
        return new TextHistoryDao(app).getTextHistoryInfo("101").getLast_read_chapter_id();
    }

    private static int money() throws Exception {
        // Reads user 1001's balance from the backend, not from the session.
        return ApiFactory.create(UserInfoApi.class).getUserInfo("1001", SIGN, "1", "4.0").execute().body().getContent().getMoney();
    }

    /**
     * Waits until the fee sheet is showing, clicks buy and returns the sheet so its texts can
     * still be read.
     */
    private Dialog buyOnSheet() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() instanceof FeeListDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bt_buy_dialog_chapter_buy).performClick();
        return sheet;
    }

    private BookReadActivity nextReader() throws Exception {
        final Intent[] started = {null};
        // The lambda saves the Intent in a one-element array, since getNextStartedActivity returns
        // each Intent only once.
        await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(BookReadActivity.class, started[0]).setup().get();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 1500 polls 20 ms apart, about 30 seconds; idle runs only tasks already due, and
        // fail ends the test on timeout.
        for (int i = 0; i < 1500; i++) {
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fail("timed out");
    }
}
