/*
 * Downloads a book's full chapter list in the background and saves it through ChapterListDao. Each
 * start spawns its own thread, which calls fetchChapters, stores the result and then stops the
 * service for that start id. fetchChapters pages through getChapterList until a short page
 * arrives, and throws IOException if any page fails.
 */
package com.valvovio.fyread.reading;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.db.ChapterListDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 后台取书籍目录（extra "bookid"），存入 ChapterList 表
 */
public class ChapterListService extends Service {
    private static final int PAGE_SIZE = 100;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final int bookId = intent == null ? 0 : intent.getIntExtra("bookid", 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new ChapterListDao(ChapterListService.this).addChapterList(fetchChapters(bookId));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This runs both after success and after a caught IOException; stopSelf(startId)
                // stops the service only if no newer start request has arrived since.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * 逐页取全部目录（在后台线程调用）
     */
    public static List<ChapterInfo> fetchChapters(int bookId) throws IOException {
        ApiService api = ApiFactory.create(ApiService.class);
        List<ChapterInfo> chapters = new ArrayList<>();
        for (int page = 1; ; page++) {
            HttpResult<BaseListEntity<ChapterInfo>> result = api.getChapterList(ReadingAppGlobal.getUserId(), ReadingAppGlobal.getToken(),
                    "1", String.valueOf(bookId), "0", String.valueOf(PAGE_SIZE), String.valueOf(page), "4.0").execute().body();
            // A missing body or a false flag aborts the whole fetch, so nothing is saved when any
            // page fails.
            if (result == null || !result.isFlag()) {
                throw new IOException(result == null ? "目录获取失败" : result.getMsg());
            }
            List<ChapterInfo> data = result.getContent().getData();
            chapters.addAll(data);
            // A page shorter than PAGE_SIZE ends the loop: for 250 chapters the pages hold 100,
            // 100 and 50, and the third page returns all 250. An exact multiple such as 200 needs
            // one more, shorter page to stop.
            if (data.size() < PAGE_SIZE) {
                return chapters;
            }
        }
    }
}
