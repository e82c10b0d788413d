/*
 * Grid bookshelf in which every book uses the grid cell, except the first item, which gets its own
 * view type and is inflated from the list row layout.
 */
package com.valvovio.fyread.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvovio.fyread.R;
import com.valvovio.fyread.reading.data.entity.BookData;

import java.util.ArrayList;

/**
 * 网格模式的书架：第一本（最近读的）占整行，用列表的行；其余每本一格。
 */
public class GridBookShelfAdapter extends BaseBookShelfAdapter {
    private static final int TYPE_FIRST = 1;

    public GridBookShelfAdapter(Context context, ArrayList<BookData> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_bookshelf_grid;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only base type 0 at position 0 becomes TYPE_FIRST, and any nonzero base type passes
        // through unchanged.
        return type == 0 && position == 0 ? TYPE_FIRST : type;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FIRST) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Inflated through DataBindingUtil so the binding is an ItemBookshelfBinding and the
        // shared convert works for this row as well.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_bookshelf_list, parent, false);
        return new RecyclerViewHolder(binding.getRoot(), binding);
    }
}
