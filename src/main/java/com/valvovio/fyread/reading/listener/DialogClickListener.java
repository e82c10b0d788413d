package com.valvovio.fyread.reading.listener;

import android.content.DialogInterface;

/**
 * BookReading reads funid 0 as the purchase dialog and funid 3 as the bookshelf prompt.
 */
public interface DialogClickListener {

	/**
	 * 
	 * @param dialog
	 * @param obj
	 *            弹框携带的数据
	 * @param funid
	 *            函数id (区别弹框)
	 * @param f
	 *            弹框中被点击的按钮
	 */
	public void onClick(DialogInterface dialog, Object obj, int funid, int f);

}
