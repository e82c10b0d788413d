package com.valvovio.fyread.reading.manager;

import android.content.Context;

import com.valvovio.fyread.reading.data.entity.BookInfo;
import com.valvovio.fyread.reading.listener.TextActionListener;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class BookCacheManager {
    private static final BookCacheManager INSTANCE = new BookCacheManager();

    public static BookCacheManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void cacheBook(BookInfo bookInfo, int option, TextActionListener listener) {
    }

    public void download(BookInfo bookInfo, int option, TextActionListener listener) {
    }
}
