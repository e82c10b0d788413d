package com.valvovio.fyread.reading.listener;

import com.valvovio.fyread.reading.data.entity.ReadInfo;

import java.io.Serializable;

/**
 * 收费回调
 */
public interface ISubjectFailureCallBack extends Serializable{

	
	/***
	 * 
	 * @param readObj：用户选择好要购买的章节的阅读信息
	 */
	public void onCallBack(ReadInfo readObj);

}
