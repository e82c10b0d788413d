/*
 * Reading-menu entry labelled 评论 that opens the book comment screen for the book currently being
 * read.
 */
package com.valvovio.fyread.reading.view.menu;

import android.content.Context;
import android.content.Intent;

import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.MenuItemClickCallback;

public class BookCommentMenuItem extends TextMenuItem {

    @Override
    protected String getLabel() {
        return "评论";
    }

    @Override
    public void onMenuItemClick(Context context, ReadInfo readInfo, MenuItemClickCallback click) {
        // 书评页在书籍详情模块
        Intent intent = new Intent().setClassName(context, "com.valvovio.fyread.activity.BookCommentActivity");
        // The book id is sent as a String under the extra key bookid.
        context.startActivity(intent.putExtra("bookid", String.valueOf(readInfo.getBook_id())));
    }
}
