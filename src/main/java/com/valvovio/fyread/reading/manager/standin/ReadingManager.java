/*
 * Temporary stand-in, written by the [start] issue for the [reading] area's ReadingManager, which
 * stays excluded until the reader compiles: only the two calls the bookshelf makes, opening the
 * reader the way ReadingManager.startReadActivity does. Delete this folder when
 * reading/manager/*.java compiles.
 */
package com.valvovio.fyread.reading.manager;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.TextHistoryDao;
import com.valvovio.fyread.reading.listener.IBookReading;

public class ReadingManager {
    public final static String MENU_LIST = "MENU_LIST", READ_INFO = "ReadInfo", READING = "READING";

    public static void bookshelfGoReading(Context context, ReadInfo readInfo, IBookReading bookReading) {
        Intent intent = new Intent().setClassName(context, "com.valvovio.fyread.reading.view.activity.BookReadActivity");
        intent.putExtra(READ_INFO, new Gson().toJson(readInfo));
        if (bookReading != null) {
            intent.putExtra(READING, bookReading);
        }
        context.startActivity(intent);
    }

    public static void goSDReading(Context context, ReadInfo readInfo) {
        bookshelfGoReading(context, readInfo, null);
        BookData bookData = new BookData();
        bookData.setBook_id(readInfo.getBook_id());
        bookData.setBook_name(readInfo.getBook_name());
        bookData.setIs_finish("-1");
        new TextHistoryDao(context).addTextHistoryInfo(bookData);
    }
}
