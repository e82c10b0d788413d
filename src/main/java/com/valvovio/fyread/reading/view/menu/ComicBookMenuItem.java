/*
 * Reading-menu entry labelled 漫画 that goes back to the book detail screen through an implicit
 * intent.
 */
package com.valvovio.fyread.reading.view.menu;

import android.content.Context;
import android.content.Intent;

import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.MenuItemClickCallback;

/**
 * 漫画版：回到书籍详情，漫画版从那里进入
 */
public class ComicBookMenuItem extends TextMenuItem {

    @Override
    protected String getLabel() {
        return "漫画";
    }

    @Override
    public void onMenuItemClick(Context context, ReadInfo readInfo, MenuItemClickCallback click) {
        // An implicit action is used, so some activity must declare an intent filter for this
        // action; the book id goes as a String extra named bookid.
        context.startActivity(new Intent("android.intent.action.fyread_bookdetail").putExtra("bookid", String.valueOf(readInfo.getBook_id())));
    }
}
