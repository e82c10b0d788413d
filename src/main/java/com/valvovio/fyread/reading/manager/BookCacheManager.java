/*
 * Downloads chapter texts for offline reading on a worker thread and reports the outcome to a
 * TextActionListener on the main thread. init must run first, because fetchAndSave saves through
 * the context it stores. download announces the start. cacheBook then fetches the chapter list,
 * pick filters it by option, and each chosen chapter is fetched and saved in turn. report turns
 * the error, or the saved and total counts, into one callback.
 */
package com.valvovio.fyread.reading.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.reading.ChapterListService;
import com.valvovio.fyread.reading.ReadingAppGlobal;
import com.valvovio.fyread.reading.data.entity.BookInfo;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.listener.TextActionListener;
import com.valvovio.fyread.reading.storage.ChapterFileStore;
import com.valvovio.fyread.reading.view.api.ReadingApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线缓存：取章节存入 ChapterFileStore。option 1 免费章节，2 从 first_chapter_id 起 50 章（0 为从头），3 全本。
 * 未购买的收费章节不缓存。结果经 TextActionListener 回到主线程：onShare 开始，onComment 出错，onMark 未全部缓存，onCopy 完成。
 */
public class BookCacheManager {
    private static final BookCacheManager instance = new BookCacheManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    public static BookCacheManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The instance is static, so it keeps the application context rather than an Activity that
        // would outlive its screen.
        this.context = context.getApplicationContext();
    }

    public void download(BookInfo bookInfo, int option, TextActionListener listener) {
        listener.onShare("开始缓存《" + bookInfo.getBook_name() + "》");
        cacheBook(bookInfo, option, listener);
    }

    public void cacheBook(final BookInfo bookInfo, final int option, final TextActionListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                int saved = 0;
                List<ChapterInfo> chapters = null;
                try {
                    chapters = pick(ChapterListService.fetchChapters(bookInfo.getBook_id()), option, bookInfo.getFirst_chapter_id());
                    for (ChapterInfo chapter : chapters) {
                        // A chapter the server refuses, or returns without text, is counted as not
                        // saved and does not stop the run. For example, 5 chosen and 3 saved makes
                        // report say that 2 need a subscription.
                        if (fetchAndSave(chapter)) {
                            saved++;
                        }
                    }
                } catch (IOException e) {
                    // An IOException from the list or from any chapter ends the loop. Chapters
                    // saved before it stay on disk.
                    error = "缓存出错：" + e.getMessage();
                }
                // If fetching the list throws, chapters stays null and the total is 0. The error
                // still decides what report sends.
                report(listener, error, saved, chapters == null ? 0 : chapters.size());
            }
        }).start();
    }

    private List<ChapterInfo> pick(List<ChapterInfo> all, int option, int fromChapterId) {
        List<ChapterInfo> chapters = new ArrayList<>();
        // With fromChapterId 0 or below, option 2 starts at the first chapter. Otherwise chapters
        // before the matching id are skipped, and once started is true it stays true. If no id
        // matches, option 2 picks nothing.
        boolean started = fromChapterId <= 0;
        for (ChapterInfo chapter : all) {
            started |= chapter.getChapter_id() == fromChapterId;
            // The 50-chapter cap applies only to option 2, and an option value outside 1 to 3
            // selects nothing. Example: ids 1 to 120 with fromChapterId 30 gives chapters 30 to
            // 79.
            if (option == 3 || (option == 1 && chapter.getIs_vip() == 0) || (option == 2 && started && chapters.size() < 50)) {
                chapters.add(chapter);
            }
        }
        return chapters;
    }

    private boolean fetchAndSave(ChapterInfo chapter) throws IOException {
        // execute blocks until the reply arrives, so this is called only from the worker thread in
        // cacheBook. It sends "0" where BookReadActivity sends the reader's is_buy.
        HttpResult<BaseListEntity<ChapterInfo>> result = ApiFactory.create(ReadingApiService.class).getChapterContent(
                ReadingAppGlobal.getUserId(), ReadingAppGlobal.getToken(), String.valueOf(chapter.getBook_id()),
                String.valueOf(chapter.getChapter_id()), "0", "1").execute().body();
        // A null body, a false flag or an empty data list all count as not saved. Only the first
        // data entry is used.
        if (result == null || !result.isFlag() || result.getContent().getData().isEmpty()) {
            return false;
        }
        ChapterInfo content = result.getContent().getData().get(0);
        if (TextUtils.isEmpty(content.getChapter_content())) {
            return false;
        }
        // Saved under the user who is signed in at this moment. An IOException here ends the whole
        // run.
        ChapterFileStore.saveChapter(context, content);
        return true;
    }

    private void report(final TextActionListener listener, final String error, final int saved, final int total) {
        // With no listener the chapters are still saved, and only the report is dropped.
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The error is checked first, so a run that saved some chapters before failing
                // reports only the error.
                if (error != null) {
                    listener.onComment(error);
                } else if (saved < total) {
                    listener.onMark("已缓存" + saved + "章，" + (total - saved) + "章需订阅后缓存");
                } else {
                    listener.onCopy("缓存完成，共" + saved + "章");
                }
            }
        });
    }
}
