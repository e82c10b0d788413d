package com.valvovio.fyread.reading.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.db.ChapterListDao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * SD卡（本地导入）书籍 FYBook/&lt;book_id&gt;.txt：目录为以"第…章"开头的行，在后台线程建好存入章节表。
 */
public class SdBookFactory {
    private final Context context;
    private final int bookId;
    private final File file;
    private SdBookLoadListener listener;

    public SdBookFactory(Context context, int bookId) {
        this.context = context;
        this.bookId = bookId;
        file = new File(Environment.getExternalStorageDirectory(), "FYBook/" + bookId + ".txt");
    }

    public boolean fileExists() {
        return file.isFile();
    }

    public boolean isCatalogReady() {
        return new ChapterListDao(context).getLastChapter(bookId) != null;
    }

    public void setOnCatalogListener(SdBookLoadListener listener) {
        this.listener = listener;
    }

    /** 书架在调用之后才设 listener，所以建目录从主线程的下一轮开始 */
    public void buildCatalog() throws IOException {
        final BufferedReader reader = new BufferedReader(new FileReader(file));
        final Thread builder = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                List<ChapterInfo> chapters = new ArrayList<>();
                try {
                    for (String line; (line = reader.readLine()) != null; ) {
                        if (line.trim().matches("第.{1,9}章.*")) {
                            ChapterInfo chapter = new ChapterInfo();
                            chapter.setBook_id(bookId);
                            chapter.setChapter_id(chapters.size() + 1);
                            chapter.setSortid(chapters.size() + 1);
                            chapter.setChapter_name(line.trim());
                            chapters.add(chapter);
                            listener.onProgress();
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                new ChapterListDao(context).addChapterList(chapters);
                listener.onComplete();
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                builder.start();
            }
        });
    }

    public interface SdBookLoadListener {
        void onStart();

        void onProgress();

        void onComplete();
    }
}
