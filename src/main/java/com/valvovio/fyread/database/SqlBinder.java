/*
 * Static helpers that bind a String or a Date to a 1-based SQLiteStatement parameter and read a
 * Date back. Dates are stored as epoch milliseconds, so readDate restores the same instant.
 */
package com.valvovio.fyread.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * SQLiteStatement 绑定参数（null 绑定为 NULL），日期按毫秒存为 INTEGER
 */
public class SqlBinder {

    public static void bind(SQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    public static void bind(SQLiteStatement stmt, int index, Date value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value.getTime());
        }
    }

    public static Date readDate(Cursor cursor, int index) {
        // A NULL column gives null, not the epoch.
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }
}
