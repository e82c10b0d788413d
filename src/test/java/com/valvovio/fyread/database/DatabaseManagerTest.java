/*
 * Tests DatabaseManager, the shared owner of the app's SQLite file: the schema on a fresh install,
 * upgrades from each older schema version, open and close counting, and clearUserData.
 * resetDatabase drops the static instance and deletes the file, so every test, here through setUp
 * and elsewhere by direct call, starts from an empty database. Schema objects are read back by
 * name from sqlite_master.
 */
package com.valvovio.fyread.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.BookMarkDao;
import com.valvovio.fyread.reading.db.ChapterListDao;
import com.valvovio.fyread.reading.db.TextHistoryDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    /**
     * Eight tables and one index; containsAll allows extra entries such as SQLite's own.
     */
    private static final List<String> SCHEMA = Arrays.asList("BookShelf", "BookMarks", "TextBookHistory",
            "ChapterList", "VoiceHistory", "ComicHistory", "VoiceChapter", "ComicChapter", "index_bookmarks_book_id");

    private Context ctx;

    /** Drops the shared DatabaseManager and its file, so the next getInstance opens a new one. */
    public static Context resetDatabase() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The shared instance sits in a private static field named instance, so reflection is the
        // only way to clear it, and the name must match.
        Field field = DatabaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        DatabaseManager old = (DatabaseManager) field.get(null);
        if (old != null) {
            // When nothing else holds the connection, this balanced open and close shuts it before
            // the file is deleted.
            old.openDatabase();
            old.closeDatabase();
        }
        field.set(null, null);
        // The file name must match the one DatabaseManager and the old helper below use.
        ctx.deleteDatabase("valvovio.db");
        return ctx;
    }

    @Before
    public void setUp() throws Exception {
        ctx = resetDatabase();
    }

    /**
     * Goes through getInstance, so right after a reset the database is built or upgraded during
     * this call.
     */
    private Set<String> schemaNames() {
        DatabaseManager manager = DatabaseManager.getInstance(ctx);
        Cursor cursor = manager.rawQuery("SELECT name FROM sqlite_master", null);
        Set<String> names = new HashSet<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        manager.closeDatabase();
        return names;
    }

    @Test
    public void freshDatabaseHoldsAllTablesAndIndex() {
        assertTrue(schemaNames().containsAll(SCHEMA));
    }

    @Test
    public void upgradeFromEachOlderVersionAddsMissingTablesAndKeepsRows() throws Exception {
        // Every step whose getVersion() is at most the simulated version is replayed, rebuilding
        // the tables a database of that version had.
        final SchemaMigrationStep[] steps = {new CreateMediaHistoryMigration(null),
                new CreateTextBookHistoryMigration(null), new CreateChapterListMigration(null)};
        // Versions 1 to 4 are each created fresh, given one shelf row and one bookmark, then
        // opened through DatabaseManager, which must upgrade them.
        for (int version = 1; version <= 4; version++) {
            ctx = resetDatabase();
            final int oldVersion = version;
            // A bare helper at the old version number; its empty onUpgrade means it never
            // migrates, so the file stays at that version.
            SQLiteOpenHelper old = new SQLiteOpenHelper(ctx, "valvovio.db", null, oldVersion) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Base tables come first, since BookShelf and BookMarks must exist for the
                    // inserts below.
                    new CreateBookTablesSchema().createTables(db);
                    for (SchemaMigrationStep step : steps) {
                        if (step.getVersion() <= oldVersion) {
                            step.migrate(db);
                        }
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int from, int to) {
                }
            };
            SQLiteDatabase db = old.getWritableDatabase();
            db.execSQL("INSERT INTO BookShelf (book_id, book_name) VALUES (1, '旧书')");
            db.execSQL("INSERT INTO BookMarks (book_id, chapter_id) VALUES (1, 2)");
            // Closing releases the file before DatabaseManager opens it with its own helper.
            old.close();

            // The message names the starting version that failed.
            assertTrue("from version " + version, schemaNames().containsAll(SCHEMA));
            // The bookmark added before the upgrade must still be returned for book 1.
            assertEquals(1, new BookMarkDao(ctx).getBookMarks(1).size());
            Cursor cursor = DatabaseManager.getInstance(ctx).rawQuery("SELECT book_name FROM BookShelf", null);
            assertTrue(cursor.moveToFirst());
            assertEquals("旧书", cursor.getString(0));
            cursor.close();
            // Closes the connection before the next pass resets the database.
            DatabaseManager.getInstance(ctx).closeDatabase();
        }
    }

    @Test
    public void connectionClosesWhenTheLastHolderCloses() {
        // Two opens share one connection; it stays open until closes match opens, then a new open
        // opens it again.
        DatabaseManager manager = DatabaseManager.getInstance(ctx);
        SQLiteDatabase db = manager.openDatabase();
        assertSame(db, manager.openDatabase());
        manager.closeDatabase();
        assertTrue(db.isOpen());
        manager.closeDatabase();
        assertFalse(db.isOpen());
        assertTrue(manager.openDatabase().isOpen());
        manager.closeDatabase();
    }

    @Test
    public void clearUserDataEmptiesUserTablesButKeepsChapterList() {
        // One row each in bookmarks, text history and the chapter list, all for book 3.
        ReadInfo mark = new ReadInfo();
        mark.setBook_id(3);
        new BookMarkDao(ctx).addBookMark(mark);
        BookData book = new BookData();
        book.setBook_id(3);
        new TextHistoryDao(ctx).addTextHistoryInfo(book);
        ChapterInfo chapter = new ChapterInfo();
        chapter.setBook_id(3);
        chapter.setChapter_id(30);
        new ChapterListDao(ctx).saveChapter(chapter);

        DatabaseManager.getInstance(ctx).clearUserData();

        // Bookmarks and text history are emptied, while the cached chapter 30 stays.
        assertEquals(0, new BookMarkDao(ctx).getBookMarks(3).size());
        assertNull(new TextHistoryDao(ctx).getTextHistoryInfo("3"));
        assertNotNull(new ChapterListDao(ctx).getChapter(30));
    }
}
