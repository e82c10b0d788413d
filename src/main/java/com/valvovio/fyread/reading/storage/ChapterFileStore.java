package com.valvovio.fyread.reading.storage;

import android.content.Context;

import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import java.io.IOException;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class ChapterFileStore {
    public static void saveChapter(Context context, ChapterInfo chapterInfo) throws IOException {
    }
}
