/*
 * Reading-menu entry labelled 书签 that saves the current reading position as a bookmark and reports
 * the result through the callback.
 */
package com.valvovio.fyread.reading.view.menu;

import android.content.Context;

import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.BookMarkDao;
import com.valvovio.fyread.reading.listener.MenuItemClickCallback;

import java.util.Date;

public class MarkMenuItem extends TextMenuItem {

    @Override
    protected String getLabel() {
        return "书签";
    }

    /**
     * readInfo 带当前阅读位置
     */
    @Override
    public void onMenuItemClick(Context context, ReadInfo readInfo, MenuItemClickCallback click) {
        // Stamps the bookmark with the current time by changing the caller's ReadInfo instance
        // itself.
        readInfo.setRead_time(new Date());
        long id = new BookMarkDao(context).addBookMark(readInfo);
        // An id above zero from the DAO counts as success; zero or a negative id shows the failure
        // text.
        click.onMenuItemResult(id > 0 ? "已添加书签" : "添加书签失败");
    }
}
