/*
 * Keeps reading-history rows keyed by book_id in the TextBookHistory table, holding book metadata
 * plus the last reading position. Single rows are saved with BaseDao's replace and read by
 * book_id, while updateTextHistory rewrites only the position and stamps the current time.
 * addBookListInfo merges a list by checking each book_id first, then inserts the new books and
 * refreshes the metadata of existing ones, each group in its own transaction. getTextHistoryByTime
 * lists rows with the most recently read first.
 */
package com.valvovio.fyread.reading.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valvovio.fyread.database.DatabaseManager;
import com.valvovio.fyread.database.SqlBinder;
import com.valvovio.fyread.database.base.BaseDao;
import com.valvovio.fyread.reading.data.entity.BookData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据库操作：图书Dao
 */
public class TextHistoryDao extends BaseDao<BookData> implements Serializable {
    public static final String TABLE = "TextBookHistory";

    public TextHistoryDao(Context context) {
        super(TABLE, context);
    }

    public void addTextHistoryInfo(BookData textHistory) {
        replace(textHistory);
    }

    public BookData getTextHistoryInfo(String book_id) {
        return rawQuery("SELECT * FROM " + TABLE + " WHERE book_id = ?", new String[]{book_id});
    }

    /**
     * Rewrites only the reading-position columns of the row with this book_id and sets rd_time,
     * which getTextHistoryByTime sorts on. chapterName and rd_text go through bindString, which
     * rejects null, and the float progress is stored as a double. If no row has the id, nothing
     * changes.
     */
    public void updateTextHistory(long book_id,String rd_text, int rd_chapterId, int rd_chapterIndex, int rd_charIndex,float rd_progress,int rd_segmentId,String chapterName) {
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE OR IGNORE ").append(TABLE).append(" SET ");
            sb.append("last_read_chapter_id = ?, ");
            sb.append("last_read_chapter_name = ?, ");
            sb.append("last_read_chapter_index = ?, ");
            sb.append("rd_segmentId = ?, ");
            sb.append("rd_charIndex = ?, ");
            sb.append("rd_progress = ?, ");
            sb.append("rd_text = ?, ");
            sb.append("rd_time = ? ");
            sb.append(" WHERE book_id = ?");

            db = DatabaseManager.getInstance(context).openDatabase();
            db.beginTransaction();

            stmt = db.compileStatement(sb.toString());
            stmt.bindLong(1, rd_chapterId);
            stmt.bindString(2, chapterName);
            stmt.bindLong(3, rd_chapterIndex);
            stmt.bindLong(4, rd_segmentId);
            stmt.bindLong(5, rd_charIndex);
            stmt.bindDouble(6, rd_progress);
            stmt.bindString(7, rd_text);
            // The timestamp is taken here rather than passed in, so every position update marks
            // the book as the most recently read.
            SqlBinder.bind(stmt, 8, new Date());
            stmt.bindLong(9, book_id);
            stmt.execute();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            stmt.close();
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * The condition is pasted straight after the table name, so it must be a complete clause; for
     * example, WHERE finish_status = 1 gives SELECT * FROM TextBookHistory WHERE finish_status = 1
     * ORDER BY rd_time DESC. No arguments are bound.
     */
    public List<BookData> getTextHistoryByTime(String condition) {
        StringBuilder sqlSb = new StringBuilder();
        sqlSb.append("SELECT * FROM ").append(TABLE).append(" ");
        sqlSb.append(condition).append(" ORDER BY rd_time DESC");

        return getList(sqlSb.toString(), null);
    }

    public void deleteBook(int book_id) {
        delete("book_id = ?", new String[]{String.valueOf(book_id)});
    }

    /**
     * Existence is checked for every entry before any write, so a book_id that is repeated in the
     * input and not yet stored goes to inserts twice. Inserts and updates run as two separate
     * transactions, so a failure during the updates leaves the committed inserts in place.
     */
    public void addBookListInfo(List<BookData> bookDataList) {
        SQLiteDatabase sqlDb = DatabaseManager.getInstance(context).openDatabase();
        try {
            List<BookData> inserts = new ArrayList<>();
            List<BookData> updatas = new ArrayList<>();

            for (BookData data : bookDataList) {
                if (isExist(sqlDb, data.getBook_id())) {
                    updatas.add(data);
                } else {
                    inserts.add(data);
                }
            }

            if (inserts.size() > 0) {
                insertBookList(sqlDb, inserts);
            }
            if (updatas.size() > 0) {
                updateBookList(sqlDb, updatas);
            }
        } finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * Returns true when the query yields at least one row, since moveToNext is false on an empty
     * cursor. It uses the caller's open database rather than opening its own.
     */
    public boolean isExist(SQLiteDatabase sqlDb, int book_id) {
        Cursor cursor = null;
        try {
            cursor = sqlDb.rawQuery("SELECT * FROM " + TABLE + " WHERE book_id = " + book_id, null);
            if (cursor.moveToNext()) {
                return true;
            } else {
                return false;

            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void insertBookList(SQLiteDatabase sqlDb, List<BookData> bookDatas) {
        SQLiteStatement insertStmt = null;
        try {
            insertStmt = compileInsertStatement(sqlDb);
            // All new books commit together, or none do if an insert throws before
            // setTransactionSuccessful.
            sqlDb.beginTransaction();

            for (BookData bookData : bookDatas) {
                addBookInfo(insertStmt, bookData);
            }

            sqlDb.setTransactionSuccessful();

        } finally {
            sqlDb.endTransaction();
            if (insertStmt != null) {
                insertStmt.close();
            }
        }

    }

    /**
     * Lists 21 columns in the order addBookInfo binds them. OR IGNORE makes SQLite skip a row that
     * breaks a uniqueness constraint instead of aborting the batch.
     */
    private SQLiteStatement compileInsertStatement(SQLiteDatabase sqlDb) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT OR IGNORE INTO ").append(TABLE).append(" (");
        sb.append("book_id").append(",");
        sb.append("book_name").append(",");
        sb.append("last_update_chapter_id").append(",");
        sb.append("last_update_chapter_name").append(",");
        sb.append("cover_url").append(",");
        sb.append("surplus").append(",");
        sb.append("last_read_chapter_id").append(",");
        sb.append("rd_charIndex").append(",");
        sb.append("rd_text").append(",");
        sb.append("rd_progress").append(",");
        sb.append("rd_segmentId").append(",");
        sb.append("rd_time").append(",");
        sb.append("author_name").append(",");
        sb.append("last_read_chapter_index").append(",");
        sb.append("all_chapter_count").append(",");
        sb.append("surplus_chapter_count").append(",");
        sb.append("last_update_chapter_date").append(",");
        sb.append("recommend_sign").append(",");
        sb.append("month_sign").append(",");
        sb.append("finish_status").append(",");
        sb.append("last_read_chapter_name").append(")");
        sb.append("VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        return sqlDb.compileStatement(sb.toString());

    }

    /**
     * Several columns differ from their getter names: rd_charIndex takes getStart_word,
     * last_read_chapter_index takes getCindex, rd_time takes getSubmit_time, surplus_chapter_count
     * takes getSurplus, recommend_sign takes getIs_recommend, month_sign takes getMonth_vip and
     * finish_status takes getIs_finish.
     */
    public void addBookInfo(SQLiteStatement stmt, BookData bookData) {
        stmt.bindLong(1, bookData.getBook_id());
        SqlBinder.bind(stmt, 2, bookData.getBook_name());
        stmt.bindLong(3, bookData.getLast_update_chapter_id());
        SqlBinder.bind(stmt, 4, bookData.getLast_update_chapter_name());
        SqlBinder.bind(stmt, 5, bookData.getCover_url());
        // A new row starts with surplus 0, an empty rd_text, and zero rd_progress and
        // rd_segmentId, whatever the BookData holds for them.
        stmt.bindLong(6, 0);
        stmt.bindLong(7, bookData.getLast_read_chapter_id());
        stmt.bindLong(8, bookData.getStart_word());
        SqlBinder.bind(stmt, 9, "");
        stmt.bindLong(10, 0);
        stmt.bindLong(11, 0);
        SqlBinder.bind(stmt, 12, bookData.getSubmit_time());
        SqlBinder.bind(stmt, 13, bookData.getAuthor_name());
        stmt.bindLong(14, bookData.getCindex());
        stmt.bindLong(15, bookData.getAll_chapter());
        stmt.bindLong(16, bookData.getSurplus());
        SqlBinder.bind(stmt, 17, bookData.getLast_update_chapter_date());
        SqlBinder.bind(stmt, 18, bookData.getIs_recommend());
        SqlBinder.bind(stmt, 19, bookData.getMonth_vip());
        SqlBinder.bind(stmt, 20, bookData.getIs_finish());
        SqlBinder.bind(stmt, 21, bookData.getLast_read_chapter_name());

        stmt.executeInsert();
    }

    private void updateBookList(SQLiteDatabase sqlDb, List<BookData> bookDatas) {
        SQLiteStatement updateStmt = null;
        try {
            updateStmt = compileUpdateStatement(sqlDb);
            // Existing books are updated in their own transaction, which is rolled back as a whole
            // if any update throws.
            sqlDb.beginTransaction();

            for (BookData bookData : bookDatas) {
                updateBookInfo(updateStmt, bookData);

            }

            sqlDb.setTransactionSuccessful();
        } finally {
            sqlDb.endTransaction();
            if (updateStmt != null) {
                updateStmt.close();
            }
        }
    }

    /**
     * Only metadata columns are refreshed. Reading-position columns such as rd_charIndex,
     * rd_progress and last_read_chapter_id are left as stored, so a list merge keeps the reader's
     * place.
     */
    private SQLiteStatement compileUpdateStatement(SQLiteDatabase sqlDb) {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE OR IGNORE ").append(TABLE).append(" SET ");
        sb.append("author_name").append(" = ? ,");
        sb.append(" all_chapter_count").append(" =  ?,");
        sb.append(" surplus_chapter_count").append(" = ?,");
        sb.append(" last_update_chapter_date").append(" = ?,");
        sb.append(" recommend_sign").append(" = ?,");
        sb.append(" month_sign").append(" = ?,");
        sb.append(" finish_status").append(" = ?,");
        sb.append(" cover_url").append(" = ?");
        sb.append(" WHERE book_id = ?");

        return sqlDb.compileStatement(sb.toString());
    }

    /**
     * Binding positions follow compileUpdateStatement, with book_id last at position 9 for the
     * WHERE clause. A book_id with no row updates nothing.
     */
    public void updateBookInfo(SQLiteStatement stmt, BookData bookData) {
        SqlBinder.bind(stmt, 1, bookData.getAuthor_name());
        stmt.bindLong(2, bookData.getAll_chapter());
        stmt.bindLong(3, bookData.getSurplus());
        SqlBinder.bind(stmt, 4, bookData.getLast_update_chapter_date());
        SqlBinder.bind(stmt, 5, bookData.getIs_recommend());
        SqlBinder.bind(stmt, 6, bookData.getMonth_vip());
        SqlBinder.bind(stmt, 7, bookData.getIs_finish());
        SqlBinder.bind(stmt, 8, bookData.getCover_url());
        stmt.bindLong(9, bookData.getBook_id());
        stmt.execute();

    }

}
