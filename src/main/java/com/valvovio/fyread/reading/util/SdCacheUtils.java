package com.valvovio.fyread.reading.util;

import android.content.Context;

import com.valvovio.fyread.reading.db.ChapterListDao;

/**
 * SD卡书籍的缓存（建好的目录）：init 选定书籍，clearCache 删掉它的目录。
 */
public class SdCacheUtils {
    private static Context context;
    private static String bookId;

    public static void init(Context ctx, String id) {
        context = ctx.getApplicationContext();
        bookId = id;
    }

    public static void clearCache() {
        new ChapterListDao(context).deleteChapters(Integer.parseInt(bookId));
    }
}
