/*
 * Exercises four DAOs (bookmarks, cached chapter lists, reading history and bookshelf rows)
 * against a database that setUp resets before every test, so each test starts from empty tables.
 * The book and chapter helpers build entities with predictable fields. Each test writes through
 * one DAO and reads back through the same DAO. It then asserts on ordering, on the fields that
 * survive the round trip and on what deletion leaves behind. The bookshelf test also queries raw
 * columns directly to pin which entity field lands in which column.
 */
package com.valvovio.fyread.reading.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import com.valvovio.fyread.database.DatabaseManager;
import com.valvovio.fyread.database.DatabaseManagerTest;
import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadingDaoTest {
    /**
     * Context returned by the reset and passed to every DAO constructor.
     */
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        // Resetting before each test rather than once per class keeps exact counts, such as two
        // bookmarks, free of rows left by other tests.
        ctx = DatabaseManagerTest.resetDatabase();
    }

    private static BookData book(int id, String name) {
        BookData book = new BookData();
        book.setBook_id(id);
        book.setBook_name(name);
        // Every book gets a non-null latest-chapter name; the history test clears it on purpose to
        // cover the null case.
        book.setLast_update_chapter_name("最新章");
        return book;
    }

    private static ChapterInfo chapter(int bookId, int chapterId, int sortid) {
        ChapterInfo chapter = new ChapterInfo();
        chapter.setBook_id(bookId);
        chapter.setChapter_id(chapterId);
        chapter.setSortid(sortid);
        // Name and price both derive from sortid, so sortid 2 gives "第2章" and price 20, which lets
        // the test check both fields after sorting.
        chapter.setChapter_name("第" + sortid + "章");
        chapter.setPrice(sortid * 10);
        return chapter;
    }

    @Test
    public void bookmarksAreListedByMarkIdAndDeleted() {
        BookMarkDao dao = new BookMarkDao(ctx);
        ReadInfo mark = new ReadInfo();
        mark.setBook_id(7);
        mark.setBook_name("书签书");
        mark.setChapter_id(3);
        mark.setStart_word(120);
        mark.setLine_text("第一行");
        mark.setRead_time(new Date(1000));
        // The same ReadInfo is added three times with changes in between; the returned row ids are
        // later cast to int and used as SparseArray keys.
        long first = dao.addBookMark(mark);
        mark.setChapter_id(4);
        long second = dao.addBookMark(mark);
        mark.setBook_id(8);
        // The third mark belongs to book 8 and must not appear in book 7's list, hence the
        // expected size of 2.
        dao.addBookMark(mark);

        SparseArray<ReadInfo> marks = dao.getBookMarks(7);
        assertEquals(2, marks.size());
        ReadInfo read = marks.get((int) first);
        assertEquals(3, read.getChapter_id());
        assertEquals(120, read.getStart_word());
        assertEquals("第一行", read.getLine_text());
        assertEquals(new Date(1000), read.getRead_time());
        assertEquals(4, marks.get((int) second).getChapter_id());

        // Deleting by mark id removes only that row; the other book-7 mark stays under its own id.
        dao.deleteBookMark((int) first);
        marks = dao.getBookMarks(7);
        assertEquals(1, marks.size());
        assertNotNull(marks.get((int) second));
    }

    @Test
    public void chapterListIsCachedInSortOrderAndDeletedPerBook() {
        ChapterListDao dao = new ChapterListDao(ctx);
        // Rows go in out of sort order and include a second book, so the query must both filter by
        // book and order by sortid, giving 101, 102, 103 for book 5.
        dao.addChapterList(Arrays.asList(chapter(5, 102, 2), chapter(5, 103, 3), chapter(5, 101, 1), chapter(6, 201, 1)));

        List<ChapterInfo> list = dao.getChapterList("5");
        assertEquals(3, list.size());
        assertEquals(101, list.get(0).getChapter_id());
        assertEquals(102, list.get(1).getChapter_id());
        assertEquals("第2章", list.get(1).getChapter_name());
        assertEquals(20, list.get(1).getPrice());
        // The last chapter is the one with the highest sortid (3, chapter 103), not the last one
        // inserted (101).
        assertEquals(103, dao.getLastChapter(5).getChapter_id());

        // Deletion is per book, so book 6's chapter 201 survives it.
        dao.deleteChapters(5);
        assertTrue(dao.getChapterList("5").isEmpty());
        assertNull(dao.getLastChapter(5));
        assertEquals(201, dao.getLastChapter(6).getChapter_id());
    }

    @Test
    public void readingHistoryKeepsPositionAndOrdersByTime() {
        TextHistoryDao dao = new TextHistoryDao(ctx);
        BookData opened = book(1, "书一");
        opened.setLast_read_chapter_id(11);
        dao.addTextHistoryInfo(opened);
        assertEquals(11, dao.getTextHistoryInfo("1").getLast_read_chapter_id());

        // The assertions below show where these arguments land: 12 becomes the last read chapter
        // id, 2 the cindex, 345 the start word and "第二章" the chapter name.
        dao.updateTextHistory(1, "那一行", 12, 2, 345, 0.5f, 3, "第二章");
        BookData known = book(1, "书一");
        known.setAll_chapter(50);
        known.setSurplus(7);
        known.setIs_finish("1");
        BookData fresh = book(2, "书二");
        fresh.setSubmit_time(new Date(System.currentTimeMillis() + 60000));
        // Book 1 already exists, so adding it again must merge in all_chapter, surplus and
        // is_finish without losing the position set by updateTextHistory; book 2 is new, with a
        // submit time one minute ahead.
        dao.addBookListInfo(Arrays.asList(known, fresh));

        BookData stored = dao.getTextHistoryInfo("1");
        assertEquals(12, stored.getLast_read_chapter_id());
        assertEquals("第二章", stored.getLast_read_chapter_name());
        assertEquals(2, stored.getCindex());
        assertEquals(345, stored.getStart_word());
        assertEquals(50, stored.getAll_chapter());
        assertEquals(7, stored.getSurplus());
        assertEquals("1", stored.getIs_finish());
        // Book 2 sorts first because its time lies a minute in the future, so the list reads
        // newest first.
        List<BookData> byTime = dao.getTextHistoryByTime("");
        assertEquals(2, byTime.get(0).getBook_id());
        assertEquals(1, byTime.get(1).getBook_id());

        // deleteBook removes the history row entirely: the lookup yields null and the list shrinks
        // to one.
        dao.deleteBook(2);
        assertNull(dao.getTextHistoryInfo("2"));
        assertEquals(1, dao.getTextHistoryByTime("").size());

        // 最新章名为空的新书与同批的书一起存入
        BookData untitled = book(3, "书三");
        untitled.setLast_update_chapter_name(null);
        // Both books must be stored, taking the count from 1 to 3, so a null chapter name on one
        // book drops neither.
        dao.addBookListInfo(Arrays.asList(untitled, book(4, "书四")));
        assertEquals(3, dao.getTextHistoryByTime("").size());
    }

    @Test
    public void bookShelfRowMapsFieldsToItsColumns() {
        BookShelfDao dao = new BookShelfDao(ctx);
        BookData book = book(9, "书架书");
        book.setStart_word(77);
        book.setCindex(4);
        book.setAll_chapter(30);
        book.setSurplus(2);
        book.setMonth_vip("1");
        book.setLast_update_chapter_date(new Date(5000));
        // A result other than -1 is taken as a successful insert.
        assertNotEquals(-1, dao.insert(book));
        book.setStart_word(88);
        // replace overwrites the same book's row, moving the start word from 77 to 88; the
        // single-row count below confirms no duplicate was added.
        dao.replace(book);

        Cursor cursor = DatabaseManager.getInstance(ctx).rawQuery(
                "SELECT rd_charIndex, last_read_chapter_index, all_chapter_count, surplus_chapter_count, surplus, month_sign FROM BookShelf", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(Arrays.asList("88", "4", "30", "2", "0", "1"), Arrays.asList(cursor.getString(0), cursor.getString(1),
                cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        cursor.close();
        // Closes the database opened through the manager for the raw query before the DAO reads
        // again.
        DatabaseManager.getInstance(ctx).closeDatabase();

        List<BookData> all = dao.getList("SELECT * FROM BookShelf", null);
        assertEquals(1, all.size());
        assertEquals("书架书", all.get(0).getBook_name());
        assertEquals(88, all.get(0).getStart_word());
        // Dates survive the round trip as millisecond values: 5000 in, 5000 out.
        assertEquals(new Date(5000), all.get(0).getLast_update_chapter_date());
    }
}
