/*
 * Stores a book's chapter list in the ChapterList table and reads it back. Single chapters go
 * through BaseDao's replace. addChapterList writes a whole list in one transaction, reusing one
 * precompiled INSERT OR IGNORE statement for every chapter. Reads return one chapter by id, the
 * last chapter of a book by highest sortid, or all of a book's chapters in ascending sortid order.
 */
package com.valvovio.fyread.reading.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.valvovio.fyread.database.DatabaseManager;
import com.valvovio.fyread.database.SqlBinder;
import com.valvovio.fyread.database.base.BaseDao;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作：数据表ChapterList的Dao
 */
public class ChapterListDao extends BaseDao<ChapterInfo> {
    private static final String TABLE = "ChapterList";

    public ChapterListDao(Context context) {
        super(TABLE, context);
    }

    public void saveChapter(ChapterInfo chapterInfo) {
        replace(chapterInfo);
    }

    public ChapterInfo getChapter(int chapterId) {
        String sql = "SELECT * FROM " + TABLE + " WHERE chapter_id = ?";
        return rawQuery(sql, new String[]{String.valueOf(chapterId)});
    }

    public List<ChapterInfo> getChapterList(String bookId) {
        StringBuilder sqlSb = new StringBuilder();
        sqlSb.append("SELECT * FROM ").append(TABLE).append(" ");
        sqlSb.append("WHERE book_id = ?").append(" ORDER BY sortid ASC");

        return getList(sqlSb.toString(), new String[]{bookId});
    }

    public ChapterInfo getLastChapter(int book_id) {
        // Sorting sortid descending and keeping one row picks the chapter with the highest sortid;
        // for example, sortids 1, 2 and 5 return the row with 5.
        String sql = "SELECT * FROM " + TABLE + " WHERE book_id = ? ORDER BY sortid DESC LIMIT 1";
        return rawQuery(sql, new String[]{String.valueOf(book_id)});
    }

    /**
     * An empty list opens and releases the database but writes nothing. A null list throws
     * NullPointerException in the loop, and the finally block still releases the handle.
     */
    public void addChapterList(List<ChapterInfo> chapterInfoList) {
        Log.i("ReaderDb", "插入");
        SQLiteDatabase sqlDb = DatabaseManager.getInstance(context).openDatabase();
        try {
            List<ChapterInfo> inserts = new ArrayList<>();
            for (ChapterInfo data : chapterInfoList) {
                inserts.add(data);
            }

            if (inserts.size() > 0) {
                insertChapters(sqlDb, inserts);
            }
        } finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    private void insertChapters(SQLiteDatabase sqlDb, List<ChapterInfo> chapterInfoList) {
        SQLiteStatement insertStmt = null;
        try {
            insertStmt = compileInsertStatement(sqlDb);
            // All rows of the batch commit together. If a bind or insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
            // batch.
            sqlDb.beginTransaction();

            for (ChapterInfo chapterInfo : chapterInfoList) {
                bindChapterInfo(insertStmt, chapterInfo);
            }
            sqlDb.setTransactionSuccessful();
        } finally {
            sqlDb.endTransaction();
            if (insertStmt != null) {
                insertStmt.close();
            }
        }
    }

    private SQLiteStatement compileInsertStatement(SQLiteDatabase sqlDb) {
        StringBuilder sb = new StringBuilder();
        // OR IGNORE makes SQLite skip a row that conflicts with a unique or primary key constraint
        // instead of failing, so adding a chapter that is already stored keeps the old row.
        sb.append("INSERT OR IGNORE INTO ").append(TABLE).append(" (");
        sb.append("chapter_id").append(",");//chapterId
        sb.append("book_id").append(",");//bookId
        sb.append("chapter_name").append(",");//chapterName
        sb.append("volume_id").append(",");//volumeId
        sb.append("is_vip").append(",");//isVip
        sb.append("sortid").append(",");//sortId
        sb.append("word_count").append(",");
        sb.append("price").append(")");
        sb.append("VALUES (?,?,?,?,?,?,?,?)");

        return sqlDb.compileStatement(sb.toString());
    }

    /**
     * Positions 1 to 8 must match the column order built in compileInsertStatement. The statement
     * is reused, so each call overwrites the previous bindings and then executes one insert.
     */
    public void bindChapterInfo(SQLiteStatement stmt, ChapterInfo chapterInfo){
        stmt.bindLong(1, chapterInfo.getChapter_id());
        stmt.bindLong(2, chapterInfo.getBook_id());
        SqlBinder.bind(stmt, 3, chapterInfo.getChapter_name());
        stmt.bindLong(4, chapterInfo.getVolume_id());
        stmt.bindLong(5, chapterInfo.getIs_vip());
        stmt.bindLong(6, chapterInfo.getSortid());
        stmt.bindLong(7, chapterInfo.getWord_count());
        stmt.bindLong(8, chapterInfo.getPrice());

        stmt.executeInsert();
    }

    public void deleteChapters(int book_id) {
        delete("book_id = ?", new String[]{String.valueOf(book_id)});
    }
}
