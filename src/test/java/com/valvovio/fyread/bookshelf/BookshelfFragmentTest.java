/*
 * Robolectric tests drive the main screen's bookshelf fragment against a mock web server started
 * with the READER, GUEST or VIP profile through the StartTest helpers. Each test stores its
 * current server in the field so tearDown shuts down the last one assigned. The shelf helper
 * reopens the main screen and polls until the adapter holds the expected books plus one add tile.
 * Deletion tests check both the local history table and the requests the server recorded. The
 * offline case clears the active network through the connectivity shadow, then restarts the
 * backend so a later load can send the queued delete.
 */
package com.valvovio.fyread.bookshelf;

import static com.valvovio.fyread.StartTest.*;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.google.gson.Gson;
import com.valvovio.fyread.R;
import com.valvovio.fyread.activity.*;
import com.valvovio.fyread.adapter.*;
import com.valvovio.fyread.reading.data.entity.*;
import com.valvovio.fyread.reading.db.TextHistoryDao;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class BookshelfFragmentTest {
    /**
     * Shared by every test and reassigned when a test restarts the backend, so tearDown only shuts
     * the server assigned last.
     */
    private MockWebServer server;
    private SplashActivity activity;
    private BookshelfFragment fragment;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** 主界面的书架显示出 books 本书和"添加书籍"格 */
    private void shelf(int books) throws Exception {
        activity = mainScreen();
        fragment = (BookshelfFragment) activity.getSupportFragmentManager().findFragmentByTag("bookshelf");
        // The extra item is the add-book tile, so shelf(2) waits for 3 adapter items.
        waitFor(() -> fragment.adapter.getItemCount() == books + 1);
    }

    private View row(int position) {
        // The qualified call is needed because this class's own row(int) hides the statically
        // imported StartTest.row of the same name.
        return com.valvovio.fyread.StartTest.row((RecyclerView) activity.findViewById(R.id.recyclerView), position);
    }

    private BookData book(int position) {
        // Each book row carries its BookData as the view tag; calling this on the add tile's
        // position would fail the cast.
        return (BookData) row(position).getTag();
    }

    /** 长按进入编辑，选中第一本删除 */
    private int deleteFirst() {
        // The long click enters edit mode, which makes the row's select checkbox usable.
        row(0).performLongClick();
        ((CheckBox) row(0).findViewById(R.id.cb_book_select)).setChecked(true);
        // The id is read before deleting, because afterwards row 0 holds a different book.
        int id = book(0).getBook_id();
        activity.findViewById(R.id.ry_delete).performClick();
        // The book's local reading history must be gone right after the delete, whether or not the
        // request reached the server.
        assertNull(new TextHistoryDao(app()).getTextHistoryInfo("" + id));
        return id;
    }

    /** 服务器收到了删除这本书的请求 */
    private boolean deletedOnServer(int id) throws Exception {
        // A zero timeout makes takeRequest return null once the queue is empty, so this drains the
        // recorded requests without blocking. Consumed requests are gone, so each retry from
        // waitFor only sees requests that arrived since the last call.
        for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().contains("delect_bookshelf") && r.getPath().contains("book_id=" + id)) {
                return true;
            }
        }
        return false;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void mergesTheServerShelfAndSwitchesBetweenGridAndList() throws Exception {
        server = start(READER);
        shelf(2);
        TextHistoryDao dao = new TextHistoryDao(app());
        // The server's read records must have been merged into the local history, with last
        // chapters 10102 for book 101 and 10301 for book 103; a missing record would throw here.
        assertEquals(10102 + 10301, dao.getTextHistoryInfo("101").getLast_read_chapter_id() + dao.getTextHistoryInfo("103").getLast_read_chapter_id());
        assertTrue(fragment.adapter instanceof GridBookShelfAdapter);
        click(R.id.iv_bookshelf_menu);
        // The list option lives in the menu popup's own content view, not in the activity's
        // hierarchy.
        fragment.menuPop.getContentView().findViewById(R.id.ly_list_bookshelf).performClick();
        assertTrue(fragment.adapter instanceof ListBookShelfAdapter);
        // After reopening the main screen the list adapter is still in use, so the chosen layout
        // outlives the screen.
        shelf(2);
        assertTrue(fragment.adapter instanceof ListBookShelfAdapter);
    }

    @Test
    public void aBookOpensTheReaderAtItsLastChapterAndTheAddTileTheBookstore() throws Exception {
        server = start(READER);
        shelf(2);
        // Shelf order is not fixed, so the test taps whichever of the two rows holds book 101.
        row(book(0).getBook_id() == 101 ? 0 : 1).performClick();
        Intent reader = started();
        assertTrue(reader.getComponent().getClassName().endsWith("BookReadActivity"));
        // The reader receives its ReadInfo as a JSON string extra, and it must point at the last
        // chapter read.
        ReadInfo info = new Gson().fromJson(reader.getStringExtra("ReadInfo"), ReadInfo.class);
        assertEquals(10102, info.getChapter_id());
        assertEquals("第二章 古道", info.getChapter_name());
        // With two books on the shelf, position 2 is the add tile.
        row(2).performClick();
        assertTrue(((RadioButton) activity.findViewById(R.id.rbBookstore)).isChecked());
    }

    /** 没有网络时记下要删的书，下次加载时发给（重启的）服务器 */
    @Test
    public void deletesSelectedBooksOnTheServerAndLocallyAndLaterWhenOffline() throws Exception {
        server = start(READER);
        shelf(2);
        int first = deleteFirst();
        waitFor(() -> deletedOnServer(first));

        server.shutdown();
        // With no active network the second delete can only be recorded locally.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int second = deleteFirst();
        // A fresh backend is started and the main screen reloaded. The pending delete must reach
        // this new server.
        server = Backend.start();
        mainScreen();
        waitFor(() -> deletedOnServer(second));
    }

    /** 访客：空书架显示推荐书，未签到，点签到去登录；已签到的会员点签到打开签到页 */
    @Test
    public void anEmptyShelfShowsRecommendedBooksAndCheckinFollowsTheServer() throws Exception {
        server = start(GUEST);
        // A guest's empty shelf is filled with 3 recommended books, which together with the add
        // tile makes 4 items.
        shelf(3);
        assertEquals("长安小食记", book(0).getBook_name());
        // The layout menu is hidden while the shelf shows recommendations.
        assertFalse(activity.findViewById(R.id.iv_bookshelf_menu).isShown());
        // The sign-in icon only appears once the server's check-in state has arrived, hence the
        // wait.
        waitFor(() -> activity.findViewById(R.id.iv_signin).isShown());
        click(R.id.iv_signin);
        assertTrue(started().getComponent().getClassName().endsWith("LoginActivity"));

        server.shutdown();
        server = start(VIP);
        // The VIP profile has one book on the shelf.
        shelf(1);
        waitFor(() -> activity.findViewById(R.id.iv_sign_success).isShown());
        click(R.id.iv_sign_success);
        // The check-in page is opened with a link that carries the member's user id.
        assertTrue(started().getStringExtra("linkurl").contains("user_id=1002"));
    }

    /** 换了用户登录：从书架去登录，回到主界面时书架就只剩这个用户的书；这个用户没有书时是推荐书 */
    @Test
    public void aLoginAsAnotherUserLeavesOnlyTheirBooksOnTheShelf() throws Exception {
        server = start(VIP);
        shelf(1);
        // Pausing and later resuming the main activity stands in for leaving it for the login
        // screen and coming back. The resume is what makes the shelf reload.
        getInstrumentation().callActivityOnPause(activity);
        LoginActivity login = login("reader", "123456");
        waitFor(login::isFinishing);
        getInstrumentation().callActivityOnResume(activity);
        // The reload is done once there are 3 items and book 102 from the previous user is no
        // longer first.
        waitFor(() -> fragment.adapter.getItemCount() == 3 && book(0).getBook_id() != 102);
        click(R.id.rbBookstore);
        // The previous user's reading history is removed as well.
        assertNull(new TextHistoryDao(app()).getTextHistoryInfo("102"));

        // A second login, as a user with no books, must leave 3 recommended books plus the add
        // tile once the shelf tab is shown again.
        waitFor(login("newreader", "112233")::isFinishing);
        click(R.id.rbBookshelf);
        waitFor(() -> fragment.adapter.getItemCount() == 4);
        for (int i = 0; i < 3; i++) {
            assertNotNull(book(i).getType_id());
        }
    }

    /** 在线、没有书也没有推荐书：显示提示 */
    @Test
    public void anOnlineShelfWithNoBooksShowsTips() throws Exception {
        server = start(GUEST);
        Dispatcher backend = server.getDispatcher();
        // This wraps the backend's dispatcher and only overrides get_bookshelf, answering it with
        // a successful but empty shelf: no books, no read records and no recommendations.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return !request.getPath().contains("get_bookshelf") ? backend.dispatch(request) : new MockResponse()
                        .setBody("{\"flag\":true,\"content\":{\"data\":[],\"read_record\":{\"data\":[]},\"rbook\":[]}}");
            }
        });
        activity = mainScreen();
        // The tips view is only in the hierarchy once the empty state is shown, so the test waits
        // for it to exist.
        waitFor(() -> activity.findViewById(R.id.tv_empty_tips) != null);
    }

    /** 服务器连不上、书架是空的：显示提示，点击去书城 */
    @Test
    public void anEmptyShelfWithoutServerShowsTipsThatLeadToTheBookstore() throws Exception {
        server = start(GUEST);
        // Shutting down the server at once makes every request fail, so the shelf stays empty.
        server.shutdown();
        activity = mainScreen();
        waitFor(() -> activity.findViewById(R.id.tv_empty_tips) != null);
        click(R.id.tv_empty_tips);
        assertTrue(((RadioButton) activity.findViewById(R.id.rbBookstore)).isChecked());
    }
}
