package com.valvovio.fyread.reading.manager;

import android.content.Context;

import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.ISubjectFailureCallBack;
import com.valvovio.fyread.reading.listener.ReadingManagerListener;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class DefaultReadingFactory implements ReadingManagerListener {
    @Override
    public void onSubjectFailure(ISubjectFailureCallBack callBack, Context context, ReadInfo readObj, ChapterInfo object) {
    }
}
