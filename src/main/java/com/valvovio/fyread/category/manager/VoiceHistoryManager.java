/*
 * Data access for the VoiceHistory table built on BaseDao, looking up a book's listening record by
 * its book id.
 */
package com.valvovio.fyread.category.manager;

import android.content.Context;

import com.valvovio.fyread.category.entity.VoiceHistory;
import com.valvovio.fyread.database.base.BaseDao;

/**
 * 听书记录：表 VoiceHistory，每本有声书一行
 */
public class VoiceHistoryManager extends BaseDao<VoiceHistory> {
    private static final String TABLE = "VoiceHistory";

    public VoiceHistoryManager(Context context) {
        super(TABLE, context);
    }

    /**
     * 该书的收听记录，没有则返回 null
     */
    public VoiceHistory getHistory(String bookId) {
        // The book id goes in as a bound argument for the ? placeholder, not spliced into the SQL
        // text.
        return rawQuery("SELECT * FROM " + TABLE + " WHERE book_id = ?", new String[]{bookId});
    }
}
