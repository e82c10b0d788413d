/*
 * Robolectric tests for the book detail screen and the screens it leads to (directory, comments,
 * fans and comment replies), all run against a fresh database and mock backend as a logged-in
 * reader. Each test opens a screen through start or details. await then advances the main looper
 * in 20 ms steps until the expected view state appears. requestWith reads the server's recorded
 * requests to see which chapter a read action asked for.
 */
package com.valvovio.fyread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.widgets.ui.LoadingDialog;
import com.valvovio.fyread.database.DatabaseManagerTest;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.db.TextHistoryDao;
import com.valvovio.fyread.reading.view.widget.ReadDownloadDialog;
import com.valvovio.fyread.share.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BookDetailsActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new database per test keeps shelf and reading history from leaking between tests.
        DatabaseManagerTest.resetDatabase();
        server = Backend.start();
        UserSession.init(RuntimeEnvironment.getApplication());
        // Same id, token and flag as StartTest.READER; flag "1" is a logged-in user.
        UserSession.setUserId("1001");
        UserSession.setToken("5f2b9c1e7a3d4b60");
        UserSession.setUserFlag("1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsBookDetailsOrTheFailure() throws Exception {
        BookDetailsActivity activity = details("101");
        assertEquals("青石 / 玄幻", activity.binding.tvAuthor.getText().toString());
        assertEquals("3200字", activity.binding.tvWordsCount.getText().toString());
        assertEquals("少年离开山村，沿着古道走向大海。", activity.binding.tvDescription.getText().toString());
        // Comment count and score are joined so one assertion checks both.
        assertEquals("(2) 4.5分", activity.binding.tvCommentCount.getText() + " " + activity.binding.tvScore.getText());
        assertEquals("(2位粉丝)", activity.binding.tvFansCount.getText().toString());
        assertEquals("书友小飞", text(activity.binding.rvComment, 1, R.id.tv_name));
        assertEquals(2, activity.binding.lyFansList.getChildCount());
        assertEquals("长安小食记", text(activity.binding.rvSimilar, 0, R.id.tv_name));

        // The backend has no book "999", so loading fails with a toast.
        BookDetailsActivity none = (BookDetailsActivity) start(BookDetailsActivity.class, "999");
        await(() -> "没有这本书".equals(ShadowToast.getTextOfLatestToast()));
        // 详情没有取到时：滚过标题阈值、换一批、目录与分享都不崩溃，也不打开页面
        Method scrolled = View.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(none.binding.scrollView, 0, 1000, 0, 0);
        none.binding.ryChange.performClick();
        none.binding.bookdirectory.performClick();
        none.binding.headBar.findViewById(R.id.tvHeadRight).performClick();
        // None of the taps may start a screen or show a dialog.
        assertNull(shadowOf(none).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void addsToShelfLocallyAndOnTheServer() {
        BookDetailsActivity activity = details("101");
        activity.binding.rbAddbookshelf.performClick();
        await(() -> "已在书架".equals(activity.binding.rbAddbookshelf.getText().toString()));
        assertFalse(activity.binding.rbAddbookshelf.isEnabled());
        // Adding to the shelf also writes a local history entry that starts at the first chapter,
        // 10101.
        assertEquals(10101, new TextHistoryDao(activity).getTextHistoryInfo("101").getLast_read_chapter_id());
        // A freshly opened detail screen sees the book already on the shelf.
        assertFalse(details("101").binding.rbAddbookshelf.isEnabled());
    }

    @Test
    public void readsFromTheFirstOrTheLastReadChapter() throws Exception {
        BookDetailsActivity activity = details("101");
        activity.binding.rbRead.performClick();
        // With no history, reading asks for the first chapter.
        requestWith("=10101");
        BookData history = new BookData();
        history.setBook_id(101);
        // Stored history now points at chapter 10103, so the next read must ask for that chapter
        // instead.
        history.setLast_read_chapter_id(10103);
        new TextHistoryDao(activity).addTextHistoryInfo(history);
        activity.binding.rbRead.performClick();
        requestWith("=10103");
    }

    @Test
    public void offlineDownloadOpensItsDialog() {
        details("101").binding.rbOfflinedown.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReadDownloadDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipTipSendsALoggedOutUserToLogin() {
        // Flag "0" makes the session logged out.
        UserSession.setUserFlag("0");
        BookDetailsActivity activity = details("102");
        activity.binding.tvMonthviptips.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("android.intent.action.fyread_login", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void changeBatchRotatesTheSimilarBooks() {
        BookDetailsActivity activity = details("101");
        activity.binding.ryChange.performClick();
        // After changing the batch, the first two similar books are different ones.
        await(() -> "九州游记".equals(text(activity.binding.rvSimilar, 0, R.id.tv_name)));
        assertEquals("灵山问道", text(activity.binding.rvSimilar, 1, R.id.tv_name));
    }

    @Test
    public void voiceBadgeOpensTheOnlyAudioEditionOrTheEditionList() {
        BookDetailsActivity one = details("102");
        // Book 102 has a single audio edition, 302, so its detail opens directly; book 101 has
        // several and opens the list.
        one.binding.ivVoiceSign.performClick();
        Intent open = shadowOf(one).getNextStartedActivity();
        assertEquals("android.intent.action.fyread_voice_datail 302", open.getAction() + " " + open.getStringExtra("bookid"));
        BookDetailsActivity several = details("101");
        several.binding.ivVoiceSign.performClick();
        open = shadowOf(several).getNextStartedActivity();
        assertEquals("android.intent.action.fyread_voice_more 101", open.getAction() + " " + open.getStringExtra("bookid"));
    }

    @Test
    public void shareHandsTheLinkToTheChooser() {
        BookDetailsActivity activity = details("101");
        activity.binding.headBar.findViewById(R.id.tvHeadRight).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_share_send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text holds the book title and ends with the book's link path.
        assertTrue(text, text.contains("《山海行》") && text.endsWith("/book/101"));
    }

    @Test
    public void directoryListsChaptersAndOpensTheTappedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDirectoryActivity.class)
                .putExtra("bookid", "101").putExtra("bookname", "山海行").putExtra("chapterInfo", "4");
        BookDirectoryActivity activity = Robolectric.buildActivity(BookDirectoryActivity.class, intent).setup().get();
        // Five rows: a summary header plus four chapters, matching chapterInfo "4".
        RecyclerView list = loaded(activity, 5);
        assertEquals("共4章 · 连载中", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("第三章 渡口", ((TextView) list.getChildAt(3)).getText().toString());
        // Row 3 is the third chapter, so the read request asks for 10103.
        list.getChildAt(3).performClick();
        requestWith("=10103");
    }

    @Test
    public void listsMoreCommentsAndFans() {
        RecyclerView comments = loaded(start(BookCommentActivity.class, "101"), 2);
        assertEquals("节奏有点慢，但很耐看。", text(comments, 1, R.id.tv_text));
        RecyclerView fans = loaded(start(CheckBookRewardActivity.class, "101"), 2);
        assertEquals("月读者", text(fans, 0, R.id.tv_name));
        assertEquals("消费800书币", text(fans, 0, R.id.tv_content));
    }

    @Test
    public void showsRepliesAndSendsOne() {
        Activity activity = start(BookCommentDetailActivity.class, "1");
        TextView comment = (TextView) activity.findViewById(R.id.tv_comment);
        await(() -> "月读者：文笔干净，期待见海那一章。".equals(comment.getText().toString()));
        RecyclerView replies = loaded(activity, 1);
        assertEquals("同感，古道那章最好。", text(replies, 0, R.id.tv_content));
        ((TextView) activity.findViewById(R.id.et_reply)).setText("海边见");
        activity.findViewById(R.id.tv_send).performClick();
        // Sending the reply must add a second row to the replies list.
        loaded(activity, 2);
        assertEquals("海边见", text(replies, 1, R.id.tv_content));
    }


    private static void await(BooleanSupplier check) {
        // Up to 1500 rounds; the final assertion re-runs the check so a timeout fails here.
        for (int i = 0; i < 1500 && !check.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(check.getAsBoolean());
    }

    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // idleFor advances the looper clock, so delayed posts within 20 ms run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static Activity start(Class<? extends Activity> screen, String bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bookid", bookId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static BookDetailsActivity details(String bookId) {
        BookDetailsActivity activity = (BookDetailsActivity) start(BookDetailsActivity.class, bookId);
        // A book name and at least one similar book mean the detail data has arrived and been
        // shown.
        await(() -> activity.binding.tvBookName.getText().length() > 0 && activity.binding.rvSimilar.getChildCount() > 0);
        return activity;
    }

    /** 页面里的列表显示出 rows 行 */
    private static RecyclerView loaded(Activity activity, int rows) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Also waits for pending adapter updates and layout to settle, so the child views hold
        // their final contents.
        await(() -> list.getChildCount() == rows && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out children, so row matches the adapter position only while the
        // list is scrolled to the top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** 等到服务器收到 URL 里含 value 的请求（不论接口路径与参数名），且应用处理完回应（加载框关闭） */
    private void requestWith(String value) throws InterruptedException {
        // Each takeRequest waits up to 5 seconds and gives null on timeout, which ends the loop.
        // Requests that do not match are consumed along the way.
        for (RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS); r != null; r = server.takeRequest(5, TimeUnit.SECONDS)) {
            if (r.getRequestUrl().toString().contains(value)) {
                // The loading dialog closing marks the end of the app's handling of that response.
                await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
                return;
            }
        }
        throw new AssertionError("no request with " + value);
    }
}
