/*
 * Reads, adds and deletes rows of the BookMarks table for ReadInfo entries, using the BaseDao
 * helpers for writes and returning a book's bookmarks as a sparse array keyed by each row's first
 * column.
 */
package com.valvovio.fyread.reading.db;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import com.valvovio.fyread.database.DatabaseManager;
import com.valvovio.fyread.database.SqlBinder;
import com.valvovio.fyread.database.base.BaseDao;
import com.valvovio.fyread.reading.data.entity.ReadInfo;

/**
 * 数据库操作：图书签Dao
 */

public class BookMarkDao extends BaseDao<ReadInfo> {
    private static final String TABLE = "BookMarks";

    public BookMarkDao(Context context) {
        super(TABLE, context);
    }

    /**
     * Columns are read by position, so this depends on the table's column order. A key repeated in
     * column 0 overwrites the earlier entry, since SparseArray.put replaces. The cursor and the
     * manager's database handle are released once the rows are read.
     */
    public SparseArray<ReadInfo> getBookMarks(int book_id) {
        Cursor cursor = null;
        try {
            SparseArray<ReadInfo> readInfoList = new SparseArray<>();
            cursor = DatabaseManager.getInstance(context).rawQuery("SELECT * FROM " + TABLE + " WHERE book_id = " + book_id, null);
            while (cursor.moveToNext()) {
                ReadInfo readInfo = new ReadInfo();
                readInfo.setBook_id(cursor.getInt(1));
                readInfo.setBook_name(cursor.getString(2));
                readInfo.setChapter_id(cursor.getInt(3));
                readInfo.setStart_word(cursor.getInt(4));
                readInfo.setLine_text(cursor.getString(5));
                readInfo.setRead_time(SqlBinder.readDate(cursor, 8));

                readInfoList.put(cursor.getInt(0), readInfo);
            }
            return readInfoList;
        } finally {
            cursor.close();
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    public long addBookMark(ReadInfo readInfo) {
        return insert(readInfo);
    }

    /**
     * Deletes by the mark_id column and passes the id as a bound selection argument rather than in
     * the SQL text.
     */
    public void deleteBookMark(int mark_id) {
        delete("mark_id = ?", new String[]{String.valueOf(mark_id)});
    }
}
