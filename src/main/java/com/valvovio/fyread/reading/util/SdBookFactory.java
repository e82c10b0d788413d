/*
 * Splits a local UTF-8 text book into chapters and stores them through SdCacheUtils. The
 * constructor fixes the file path from the book id. A caller can check fileExists and
 * isCatalogReady, set a listener, then call buildCatalog. buildCatalog opens the file on the
 * calling thread, posts a start event and splits on a new thread, posting one progress event per
 * saved chapter and a completion event at the end. SdCacheUtils holds one current book in static
 * state, so split selects this book before writing.
 */
package com.valvovio.fyread.reading.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.valvovio.fyread.reading.ReadingAppGlobal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 本地 txt 书籍（SD卡 FYBook/书籍id.txt）：按章节标题分章，目录与各章存入 SdCacheUtils。
 * buildCatalog 在后台分章，进度经 SdBookLoadListener 回到主线程。
 */
public class SdBookFactory {
    /**
     * A heading is a line that, after optional leading spaces, starts with 第, then Arabic or
     * Chinese numerals, then one of 章节回卷, such as "第12章 出发" or "第三回". Any text may follow.
     */
    private static final Pattern HEADING = Pattern.compile("^\\s*第[0-9零一二三四五六七八九十百千万]+[章节回卷].*");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final File file;
    private final String bookId;
    private SdBookLoadListener listener;

    public SdBookFactory(Context context, int bookId) {
        this.context = context;
        this.bookId = String.valueOf(bookId);
        file = new File(Environment.getExternalStorageDirectory(), ReadingAppGlobal.getBookPath() + "/" + bookId + ".txt");
    }

    public boolean fileExists() {
        return file.exists();
    }

    public boolean isCatalogReady() {
        // This also selects the book in SdCacheUtils, so later SdCacheUtils calls act on it.
        SdCacheUtils.init(context, bookId);
        return SdCacheUtils.hasCatalog();
    }

    public void setOnCatalogListener(SdBookLoadListener listener) {
        this.listener = listener;
    }

    public void buildCatalog() throws IOException {
        // Opening the file here lets a missing file throw to the caller before any event is posted
        // or any thread starts.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        post(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    split(reader);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Completion is posted whether split finished or threw. The catalog is written as
                // the last step, so isCatalogReady tells the two apart.
                post(2);
            }
        }).start();
    }

    private void split(BufferedReader reader) throws IOException {
        try {
            SdCacheUtils.init(context, bookId);
            List<String> titles = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            // Text before the first heading becomes a chapter titled 开始 when it has non-blank
            // text.
            String title = "开始";
            String line;
            while ((line = reader.readLine()) != null) {
                if (HEADING.matcher(line).matches()) {
                    // A chapter is saved only when its body has non-blank text, and its index is
                    // the count of chapters saved so far, which keeps file numbers in line with
                    // catalog lines. Example: "intro", 第一章, "x", 第二章, 第三章, "y" gives 0 开始, 1 第一章,
                    // 2 第三章, because 第二章 has no body and is replaced by 第三章.
                    if (text.toString().trim().length() > 0) {
                        SdCacheUtils.saveChapter(titles.size(), text.toString());
                        titles.add(title);
                        post(1);
                    }
                    title = line.trim();
                    text.setLength(0);
                } else {
                    text.append(line).append('\n');
                }
            }
            // The last chapter is saved even with an empty body, so a file with no heading becomes
            // one chapter titled 开始.
            SdCacheUtils.saveChapter(titles.size(), text.toString());
            titles.add(title);
            SdCacheUtils.saveCatalog(titles);
        } finally {
            reader.close();
        }
    }

    /**
     * 0 开始，1 进度，2 完成
     */
    private void post(final int what) {
        // The listener is read when the Runnable runs, not when the event is posted, and an event
        // is dropped if no listener is set by then.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (what == 0) {
                    listener.onStart();
                } else if (what == 1) {
                    listener.onProgress();
                } else {
                    listener.onComplete();
                }
            }
        });
    }

    public interface SdBookLoadListener {
        void onStart();

        /**
         * Carries no count: each call stands for one more chapter saved.
         */
        void onProgress();

        void onComplete();
    }
}
