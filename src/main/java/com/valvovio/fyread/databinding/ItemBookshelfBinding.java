/*
 * Binding shared by the bookshelf grid and list items. bind accepts a view tagged for either
 * layout, and the constructor maps four ids to slots 1 to 4.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.R;

/**
 * 书架一项的绑定，网格格子 item_bookshelf_grid 与列表行 item_bookshelf_list 共用：封面、书名、
 * 选择框；列表行另有 bookInfo（网格里为 null）。没有变量。
 */
public class ItemBookshelfBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView cover;
    public final TextView bookName;
    public final TextView bookInfo;
    public final CheckBox checkBox;

    static {
        sViewsWithIds.put(R.id.iv_book_cover, 1);
        sViewsWithIds.put(R.id.tv_book_name, 2);
        sViewsWithIds.put(R.id.tv_book_info, 3);
        sViewsWithIds.put(R.id.cb_book_select, 4);
    }

    public ItemBookshelfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 5 slots: the root plus four ids; the same count serves both layouts because an id that
        // is missing just leaves its slot empty.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.cover = (ImageView) bindings[1];
        this.bookName = (TextView) bindings[2];
        // Callers must check this for null before use, since a grid item leaves slot 3 empty.
        this.bookInfo = (TextView) bindings[3];
        this.checkBox = (CheckBox) bindings[4];
    }

    public static ItemBookshelfBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag for either layout passes; any other tag, or none, throws.
        if (!"layout/item_bookshelf_grid_0".equals(view.getTag()) && !"layout/item_bookshelf_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookshelfBinding(bindingComponent, view);
    }
}
