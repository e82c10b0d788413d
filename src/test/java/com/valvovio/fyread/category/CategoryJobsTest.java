/*
 * Robolectric tests open the category screens, which cover channels, ranks, audio books, comments,
 * rewards and the comic list, against a Backend mock server started per test with UserSession
 * initialised. Helpers build implicit intents from action names and poll lists until they hold an
 * expected number of view-type-0 rows. They also force a fixed 480x800 layout so view holders
 * exist for the rows that are read or tapped. The audio test captures each MediaPlayer the app
 * creates through a ShadowMediaPlayer create listener and compares its data source with a URL on
 * the mock server.
 */
package com.valvovio.fyread.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.activity.BookDetailsActivity;
import com.valvovio.fyread.category.activity.BookChannelActivity;
import com.valvovio.fyread.category.activity.RankActivity;
import com.valvovio.fyread.category.activity.VCRewardActivity;
import com.valvovio.fyread.category.activity.VoiceDetailActivity;
import com.valvovio.fyread.category.comic.ui.RecyclerViewExtend;
import com.valvovio.fyread.category.fragment.BookCommentFragment;
import com.valvovio.fyread.database.DatabaseManagerTest;
import com.valvovio.fyread.lib.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Backend;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // UserSession is initialised with the application before any screen reads it.
        UserSession.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static Intent action(String name) {
        // Screens are started through implicit action intents whose names all share this prefix.
        return new Intent("android.intent.action." + name);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 等到列表有 count 行数据，返回列表 */
    private static RecyclerView list(View root, int id, int count) throws InterruptedException {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        // The loop polls up to 1500 times 20 ms apart, about 30 s. Only rows of view type 0 are
        // counted, so items of other view types do not satisfy the wait.
        for (int i = 0; i < 1500 && rows(list) != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, rows(list));
        return list;
    }

    private static int rows(RecyclerView list) {
        int rows = 0;
        // A missing list or adapter counts as 0 rows, so polling simply continues until the view
        // is ready.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return rows;
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 480x800 by hand because nothing else does
        // it in the test. Positions that get no holder from this layout would throw on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 等到新的播放器开始放服务器上 path 的音频 */
    private void assertPlays(ShadowMediaPlayer[] player, String path) throws InterruptedException {
        // player[0] is filled in by the create listener, and the wait lasts until that player
        // reaches STARTED.
        for (int i = 0; i < 500 && (player[0] == null || player[0].getState() != ShadowMediaPlayer.State.STARTED); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected source is the full mock-server URL for the path, since the server's port
        // differs on each run.
        assertEquals(DataSource.toDataSource(server.url(path).toString()), player[0].getDataSource());
    }

    @Test
    public void categoryShowsRankedBooksAndPagesOnScroll() throws Exception {
        Intent intent = action("fyread_category_detail").putExtra("booktypename", "玄幻")
                .putExtra("booktypetid", "1").putExtra("booktypefid", "0");
        Activity activity = open(BookChannelActivity.class, intent);
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.recyclerView, 10);
        assertEquals("山海行", text(row(list, 0), R.id.tv_name));
        // Scrolling far past the end triggers loading the next page, which raises the count from
        // 10 to 11 rows.
        list.scrollBy(0, 100000);
        list(activity.getWindow().getDecorView(), R.id.recyclerView, 11);
    }

    @Test
    public void channelListsBooksAndTapOpensDetails() throws Exception {
        Activity activity = open(BookChannelActivity.class, action("fyread_man_channel").putExtra("type", 1));
        assertEquals("男生频道", text(activity.findViewById(R.id.headBar), R.id.tvHeadTitle));
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.recyclerView, 5);
        row(list, 3).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.fyread_bookdetail", started.getAction());
        // The details screen is opened with the exact intent the tap started, and its name field
        // fills in once the server answers.
        TextView name = (TextView) open(BookDetailsActivity.class, started).findViewById(R.id.tv_book_name);
        // The text is polled for up to about 30 s, until the name view is no longer empty.
        for (int i = 0; i < 1500 && name.length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("九州游记", name.getText().toString());
    }

    @Test
    public void rankListOpensTheRanksBooks() throws Exception {
        Activity ranks = open(RankActivity.class, action("fyread_rank"));
        // The third rank row is tapped, and its started intent opens the rank's own book list.
        row(list(ranks.getWindow().getDecorView(), R.id.recyclerView, 3), 2).performClick();
        Activity books = open(BookChannelActivity.class, shadowOf(ranks).getNextStartedActivity());
        assertEquals("完结榜", text(books.findViewById(R.id.headBar), R.id.tvHeadTitle));
        RecyclerView list = list(books.getWindow().getDecorView(), R.id.recyclerView, 3);
        assertEquals("长安小食记", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void audioChannelListsAudioBooksAndTapOpensAudioDetail() throws Exception {
        Activity activity = open(BookChannelActivity.class, action("fyread_voice_more").putExtra("bookid", "101"));
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.recyclerView, 2);
        // Book 101's audio list holds two entries, and the second one opens audio detail with id
        // 304.
        assertEquals("山海行·双人演播", text(row(list, 1), R.id.tv_name));
        row(list, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("304", started.getStringExtra("bookid"));
    }

    @Test
    public void audioDetailShowsIntroductionAndDirectoryAndPlaysTappedChapter() throws Exception {
        // The database is reset so listening history from earlier tests cannot change the
        // continue-listening line.
        DatabaseManagerTest.resetDatabase();
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // An array slot is used so the lambda can store the shadow of each MediaPlayer the app
        // creates.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        // Every source reports a 1000 ms duration and no preparation delay, so playback can start
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity activity = open(VoiceDetailActivity.class, action("fyread_voice_datail").putExtra("bookid", "301"));
        View root = activity.getWindow().getDecorView();
        RecyclerView chapters = list(root, R.id.recyclerView, 3);
        assertEquals("阿远", text(root, R.id.tv_voiceauthor_nickname));
        assertEquals("少年离开山村的故事，一集一程山水。", text(root, R.id.tv_voice_description));
        assertEquals("星河信使·有声版", text(root, R.id.tv_recommendvoicename2));
        // The third recommended audio slot stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ly_recommendvoice3).getVisibility());
        assertEquals("月读者", text(root, R.id.tv_rewardusername1));
        assertEquals("打赏50书币", text(root, R.id.tv_rewarddescription3));

        root.findViewById(R.id.tv_voice_directory).performClick();
        // Row 0 of the directory is its header, with the episode count, history link and order
        // toggle, so episodes start at row 1.
        View head = row(chapters, 0);
        assertEquals("共3集", text(head, R.id.tv_chaptercount));
        // Row 2 is therefore episode 2, whose file is 30102.
        row(chapters, 2).performClick();
        assertPlays(player, "audio/30102.mp3");
        assertEquals("继续收听：第2集 古道", text(head, R.id.historychapter_name));
        // The captured player is cleared so the next assertPlays waits for a new player started
        // from the history link.
        player[0] = null;
        head.findViewById(R.id.historychapter_name).performClick();
        assertPlays(player, "audio/30102.mp3");
        assertEquals("第1集 出山", text(row(chapters, 1), R.id.tv_name));
        // The order toggle reloads the directory, so the list is polled again until it has 3 rows.
        // Row 1 changes from episode 1 to episode 3, which shows the order is reversed.
        head.findViewById(R.id.tv_chapterorder).performClick();
        list(root, R.id.recyclerView, 3);
        assertEquals("第3集 见海", text(row(chapters, 1), R.id.tv_name));

        root.findViewById(R.id.tv_fansrankdetail).performClick();
        assertEquals("301", shadowOf(activity).getNextStartedActivity().getStringExtra("bookid"));
    }

    @Test
    public void bookCommentListShowsTheBooksComments() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BookCommentFragment.newInstance("301")).commitNow();
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.recyclerView, 2);
        assertEquals("每天睡前听一集。", text(row(list, 1), R.id.tv_text));
    }

    @Test
    public void rewardersListIsSortedByScore() throws Exception {
        Activity activity = open(VCRewardActivity.class, new Intent().putExtra("bookid", "301"));
        // Four rewarders are listed: the first row is the top rewarder, and the last shows the
        // smallest amount, 20 coins.
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.recyclerView, 4);
        assertEquals("月读者", text(row(list, 0), R.id.tv_name));
        assertEquals("打赏20书币", text(row(list, 3), R.id.tv_text));
    }

    /** 漫画列表的手势检测每个事件只收到一次 */
    @Test
    public void comicListPassesEachTouchToItsDetectorOnce() {
        final int[] downs = {0};
        RecyclerViewExtend list = new RecyclerViewExtend(RuntimeEnvironment.getApplication());
        list.setGestureDetector(new GestureDetector(list.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                downs[0]++;
                return true;
            }
        }));
        // A single ACTION_DOWN is dispatched; a count of 2 would mean the list passed the event to
        // its detector twice.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, downs[0]);
    }
}
