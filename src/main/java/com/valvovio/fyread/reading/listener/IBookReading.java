package com.valvovio.fyread.reading.listener;

import android.content.Context;

import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;

import java.io.Serializable;

/**
 * Extends Serializable because ReadingManager puts the implementation into the reading Intent as
 * an extra, so any fields an implementation holds must serialize too.
 */
public interface IBookReading extends Serializable{


	/**
	 * BookReading leaves this empty, so interruptions are not acted on by the default
	 * implementation.
	 */
	void onInterrupt(Context context,int bookid, int chapterid, int segmentIndex, int countInSegment, String chapterName, float precent, int buyFalg,String timeStr);
	
	/**
	 * 阅读页面结束时回调此处
	 * 
	 * @param finishCount
	 *            ：估计字数
	 * @param bookData
	 *            ：书籍信息
	 * @return true:表示弹框吸收了此操作 false:表示calss继续自己的操作
	 */
	boolean onReadActFinish(Context context,int finishCount, BookData bookData);
    
	/**
	 * 收费回调
	 * 
	 * @param callBack
	 *            ：给callBack赋给用户选择的章节信息
	 * @param readObj
	 *            ：阅读信息
	 * @param object
	 *            ：章节信息
	 */
	void onSubjectFailure(ISubjectFailureCallBack callBack, Context context, ReadInfo readObj, ChapterInfo object);
	
}
