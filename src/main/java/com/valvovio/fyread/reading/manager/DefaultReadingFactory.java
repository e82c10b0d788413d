/*
 * Implements ReadingManagerListener by forwarding every purchase-needed chapter, together with its
 * callback, context and reading state, unchanged to the BookReading instance that this object
 * creates and keeps for its whole life.
 */
package com.valvovio.fyread.reading.manager;

import android.content.Context;

import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.ISubjectFailureCallBack;
import com.valvovio.fyread.reading.listener.ReadingManagerListener;

/**
 * 缺省收费机制：需购买的章节交给 BookReading（购买框或充值），购买确认后经 callBack 继续阅读
 */
public class DefaultReadingFactory implements ReadingManagerListener {
    // 自己的 BookReading：它记下的 callBack 不随阅读页 Intent 序列化
    private final BookReading bookReading = new BookReading();

    @Override
    public void onSubjectFailure(ISubjectFailureCallBack callBack, Context context, ReadInfo readObj, ChapterInfo object) {
        bookReading.onSubjectFailure(callBack, context, readObj, object);
    }
}
