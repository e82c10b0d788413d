/*
 * Reads and writes chapter texts as UTF-8 files under the app's files directory, one file per
 * user, book and chapter. saveChapter and readChapter build the path from the user id current at
 * call time, so a read finds a saved chapter only while the same user is signed in. writeText and
 * readText are the raw helpers, and SdCacheUtils also uses them for its own files.
 */
package com.valvovio.fyread.reading.storage;

import android.content.Context;

import com.valvovio.fyread.reading.ReadingAppGlobal;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 章节正文存于应用目录 files/chapters/用户id/书籍id/章节id.txt：存下的章节只给存下它的用户看
 */
public class ChapterFileStore {

    private static File chapterFile(Context context, int bookId, int chapterId) {
        // Example: user 7, book 12, chapter 345 gives files/chapters/7/12/345.txt.
        return new File(context.getFilesDir(), "chapters/" + ReadingAppGlobal.getUserId() + "/" + bookId + "/" + chapterId + ".txt");
    }

    public static void saveChapter(Context context, ChapterInfo chapterInfo) throws IOException {
        File file = chapterFile(context, chapterInfo.getBook_id(), chapterInfo.getChapter_id());
        // Creates the user and book folders on the first save, because the file stream cannot
        // create missing parent folders.
        file.getParentFile().mkdirs();
        writeText(file, chapterInfo.getChapter_content());
    }

    /**
     * 存下的章节正文，没有则返回 null
     */
    public static String readChapter(Context context, int bookId, int chapterId) {
        File file = chapterFile(context, bookId, chapterId);
        try {
            // A missing file and a read error both give null, and BookReadActivity takes null as
            // the cue to fetch the chapter from the server.
            return file.exists() ? readText(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeText(File file, String text) throws IOException {
        // Opening the stream replaces any earlier file with the same name.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static String readText(File file) throws IOException {
        // The buffer is sized from the file length, and the loop reads until it is full because a
        // single read may return fewer bytes.
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
        } finally {
            in.close();
        }
        return new String(bytes, "UTF-8");
    }
}
