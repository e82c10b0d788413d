/*
 * List bookshelf in which every book uses the item_bookshelf_list row, with all binding and click
 * handling inherited from BaseBookShelfAdapter.
 */
package com.valvovio.fyread.adapter;

import android.content.Context;

import com.valvovio.fyread.R;
import com.valvovio.fyread.reading.data.entity.BookData;

import java.util.ArrayList;

/**
 * 列表模式的书架：每本书一行。
 */
public class ListBookShelfAdapter extends BaseBookShelfAdapter {

    public ListBookShelfAdapter(Context context, ArrayList<BookData> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_bookshelf_list;
    }
}
