/*
 * Temporary stand-in, written by the [start] issue for the [reading] area's BookReading (the
 * reader's payment callbacks), which stays excluded until the reader compiles. Delete this folder
 * when reading/manager/*.java compiles.
 */
package com.valvovio.fyread.reading.manager;

import android.content.Context;

import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.IBookReading;
import com.valvovio.fyread.reading.listener.ISubjectFailureCallBack;

public class BookReading implements IBookReading {

    @Override
    public void onInterrupt(Context context, int bookid, int chapterid, int segmentIndex, int countInSegment,
                            String chapterName, float precent, int buyFalg, String timeStr) {
    }

    @Override
    public boolean onReadActFinish(Context context, int finishCount, BookData bookData) {
        return false;
    }

    @Override
    public void onSubjectFailure(ISubjectFailureCallBack callBack, Context context, ReadInfo readObj, ChapterInfo object) {
    }
}
