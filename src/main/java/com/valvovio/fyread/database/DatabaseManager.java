package com.valvovio.fyread.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide access to valvovio.db. openCount keeps the connection open while any caller still
 * holds it. For example, opens take the count 0 to 1 (open) then 1 to 2 (reuse), and closes take
 * it 2 to 1 (kept) then 1 to 0 (closed).
 */
public class DatabaseManager {

    private DatabaseOpenHelper openHelper;
    private static volatile DatabaseManager instance;
    private SQLiteDatabase database;
    private AtomicInteger openCount = new AtomicInteger();

    private DatabaseManager(Context context, SchemaCallback helper) {
        // Uses the application context so the singleton never holds on to an Activity.
        openHelper = new DatabaseOpenHelper(context.getApplicationContext(), helper);
        database = openHelper.getWritableDatabase();
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static DatabaseManager getInstance(Context ctx) {
        // double-checked locking(双重锁定)
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // 创建最新表结构
                    SchemaMigrationStep helper = new CreateChapterListMigration(null);
                    // ctx is only used on the first call. Later calls ignore it.
                    instance = new DatabaseManager(ctx, helper);
                }
            }
        }
        return instance;
    }

    /**
     * Open the database to perform the operation.
     */
    public synchronized SQLiteDatabase openDatabase() {
        // Reopens only on the 0-to-1 step, because closeDatabase closed the connection when the
        // count last reached zero.
        if (openCount.incrementAndGet() == 1) {
            database = openHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Close the database once no caller holds it open.
     */
    public synchronized void closeDatabase() {
        // Every openDatabase must be matched by exactly one closeDatabase. An extra close drops
        // the count below zero, and a missing close keeps the connection open.
        if (openCount.decrementAndGet() == 0) {
            database.close();
        }
    }

    /**
     * 数据库插入操作，如果表存在唯一约束不可插入
     *
     * @param table  表名
     * @param values 插入值
     */
    public Long insert(String table, ContentValues values) {
        SQLiteDatabase database = openDatabase();
        long id = -1;
        database.beginTransaction();
        try {
            // Returns -1 when the row is not inserted. Swallowed exceptions also leave id at -1,
            // and the transaction then rolls back.
            id = database.insert(table, null, values);
            database.setTransactionSuccessful();
        } catch (SQLiteConstraintException ex) {

        } catch (Exception ex) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }
        return id;
    }

    /**
     * 数据库替换操作，记录不存在则插入，存在则替换
     *
     * @param table  表名
     * @param values 插入值
     */
    public Long replace(String table, ContentValues values) {
        SQLiteDatabase database = openDatabase();
        long id = -1;
        database.beginTransaction();
        try {
            // A conflict on a unique key deletes the old row before inserting the new one, so
            // columns missing from values fall back to their defaults.
            id = database.replace(table, null, values);
            database.setTransactionSuccessful();
        } catch (SQLiteConstraintException ex) {

        } catch (Exception ex) {
        } finally {
            database.endTransaction();
            closeDatabase();
        }
        return id;
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = openDatabase();
        database.beginTransaction();
        try {
            // Exceptions from here reach the caller, but finally still rolls back and lowers
            // openCount.
            int count = database.delete(table, whereClause, whereArgs);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
            closeDatabase();
        }
    }

    public int update(String table, ContentValues values,
                      String whereClause, String[] whereArgs) {
        SQLiteDatabase database = openDatabase();
        database.beginTransaction();
        try {
            int count = database.update(table, values, whereClause, whereArgs);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
            closeDatabase();
        }
    }

    /**
     * Call {@link SQLiteDatabase#rawQuery(String, String[])}.
     * <p>NOTE: the database is left open and the {@link Cursor} must be closed by the caller.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        SQLiteDatabase database = openDatabase();
        // openCount stays raised by this call. The caller must call closeDatabase once done with
        // the cursor.
        return database.rawQuery(sql, selectionArgs);
    }

    /**
     * 清空用户数据
     */
    public synchronized void clearUserData() {
        SQLiteDatabase bookShelfDatabase = openDatabase();
        try {
            // These statements run without a transaction. If one fails, for example because a
            // table does not exist, the tables emptied before it stay empty. ChapterList is never
            // cleared.
            bookShelfDatabase.execSQL("DELETE FROM BookShelf");
            bookShelfDatabase.execSQL("DELETE FROM BookMarks");
            bookShelfDatabase.execSQL("DELETE FROM VoiceHistory");
            bookShelfDatabase.execSQL("DELETE FROM ComicHistory");
            bookShelfDatabase.execSQL("DELETE FROM VoiceChapter");
            bookShelfDatabase.execSQL("DELETE FROM ComicChapter");
            bookShelfDatabase.execSQL("DELETE FROM TextBookHistory");
        } finally {
            closeDatabase();
        }
    }

}
