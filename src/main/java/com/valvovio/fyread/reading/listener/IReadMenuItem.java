/*
 * Each reader menu entry builds its own view, handles clicks with the current ReadInfo and a
 * callback, and recolours itself.
 */
package com.valvovio.fyread.reading.listener;

import android.content.Context;
import android.view.View;

import com.valvovio.fyread.reading.data.entity.ReadInfo;

import java.io.Serializable;

public interface IReadMenuItem extends Serializable{

	/**
	 * The two flag values passed to onSwitchDayOrNight.
	 */
	public static final int DAY = 1, NIGHT = 2;

	/**
	 * 绘制menu item 详情
	 */
	public View menuItemView(Context context);

	/***
	 * menu item被点击时回调操作
	 * 
	 * @param context
	 */
	public void onMenuItemClick(Context context,ReadInfo readInfo,MenuItemClickCallback click);

	/**
	 * 颜色转换
	 * 
	 * @param flag
	 */
	public void onSwitchDayOrNight(int flag);

}
