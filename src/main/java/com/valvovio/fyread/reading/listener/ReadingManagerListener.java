package com.valvovio.fyread.reading.listener;

import android.content.Context;

import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;

/**
 * Setting one makes ReadingManager fetch the chapter before opening, and unpaid chapters are
 * routed here instead of opening.
 */
public interface ReadingManagerListener {

    /**
     * 收费回调
     *
     * @param callBack：回调ISubjectFailureCallBack接口
     * @param context:          上下文对象
     * @param readObj:          读取信息类
     * @param object:           章节信息
     */
    public void onSubjectFailure(ISubjectFailureCallBack callBack, Context context, ReadInfo readObj, ChapterInfo object);

}
