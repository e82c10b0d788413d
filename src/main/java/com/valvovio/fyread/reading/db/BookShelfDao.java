/*
 * Binds the BaseDao helpers to the BookShelf table for BookData rows and adds no queries of its
 * own.
 */
package com.valvovio.fyread.reading.db;

import android.content.Context;

import com.valvovio.fyread.database.base.BaseDao;
import com.valvovio.fyread.reading.data.entity.BookData;

/**
 * 数据库操作：书架Dao
 */

public class BookShelfDao extends BaseDao<BookData> {
    private static final String TABLE = "BookShelf";

    public BookShelfDao(Context context) {
        super(TABLE, context);
    }
}
