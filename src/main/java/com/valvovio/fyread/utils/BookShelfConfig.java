/*
 * Static wrapper over a private preferences file that holds one string. init must run before
 * either accessor, otherwise prefs is null and they throw.
 */
package com.valvovio.fyread.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 书架的设置：上次从服务器合并的书籍列表的摘要。
 */
public class BookShelfConfig {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("bookshelf_config", Context.MODE_PRIVATE);
    }

    public static String getBookDataList() {
        // Returns null until a value has been stored.
        return prefs.getString("book_data_list", null);
    }

    public static void setBookDataList(String bookDataList) {
        // apply writes to disk asynchronously, but a read in the same process sees the new value
        // at once.
        prefs.edit().putString("book_data_list", bookDataList).apply();
    }
}
