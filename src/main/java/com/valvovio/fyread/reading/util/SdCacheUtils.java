/*
 * Stores one local book's catalog and numbered chapter files under the app cache directory, in a
 * static directory that init sets. Every other method uses the book selected last, so an init for
 * another book redirects all later reads, writes and clearing.
 */
package com.valvovio.fyread.reading.util;

import android.content.Context;

import com.valvovio.fyread.reading.storage.ChapterFileStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地书籍的目录与分章缓存：cache/sdbook/书籍id/ 下的 catalog.txt（每行一个章名）与 序号.txt。
 * 先 init 选定书籍，其余方法都作用于这本书。
 */
public class SdCacheUtils {
    private static File dir;

    public static void init(Context context, String bookId) {
        dir = new File(context.getCacheDir(), "sdbook/" + bookId);
    }

    public static boolean hasCatalog() {
        return new File(dir, "catalog.txt").exists();
    }

    /**
     * Index n is written to n.txt and replaces any earlier file with that index.
     */
    public static void saveChapter(int index, String text) throws IOException {
        dir.mkdirs();
        ChapterFileStore.writeText(new File(dir, index + ".txt"), text);
    }

    /**
     * Writes one title per line with a trailing newline. split drops the trailing empty string, so
     * for example ["开始", "第一章"] reads back as exactly those two titles.
     */
    public static void saveCatalog(List<String> titles) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String title : titles) {
            sb.append(title).append('\n');
        }
        dir.mkdirs();
        ChapterFileStore.writeText(new File(dir, "catalog.txt"), sb.toString());
    }

    public static List<String> getCatalog() {
        try {
            // The list from Arrays.asList has a fixed size. A missing catalog throws from the file
            // stream and, like any read error, gives an empty list.
            return Arrays.asList(ChapterFileStore.readText(new File(dir, "catalog.txt")).split("\n"));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /**
     * 第 index 章正文，没有则返回 null
     */
    public static String getChapter(int index) {
        try {
            return ChapterFileStore.readText(new File(dir, index + ".txt"));
        } catch (IOException e) {
            return null;
        }
    }

    public static void clearCache() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        // Deletes only the files directly inside the folder, and deleting the folder itself
        // succeeds only once it is empty.
        dir.delete();
    }
}
