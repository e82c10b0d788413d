/*
 * Popup holding a content view supplied by the caller. The constructor wires the four menu rows to
 * a single caller listener, which tells them apart by view id. The caller decides size and
 * focusability.
 */
package com.valvovio.fyread.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.valvovio.fyread.R;

/**
 * 书架右上角的下拉菜单：整理书架、添加书籍、网格、列表，点击交给 listener。
 */
public class BookShelfMenuPop extends PopupWindow {

    public BookShelfMenuPop(Context context, View contentView, int width, int height, boolean focusable,
                            View.OnClickListener listener) {
        super(contentView, width, height, focusable);
        // An opaque background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
        // The content view must contain all four ids; if one is missing, findViewById returns null
        // and this line throws.
        contentView.findViewById(R.id.ly_pack_bookshelf).setOnClickListener(listener);
        contentView.findViewById(R.id.ly_add_book).setOnClickListener(listener);
        contentView.findViewById(R.id.ly_grid_bookshelf).setOnClickListener(listener);
        contentView.findViewById(R.id.ly_list_bookshelf).setOnClickListener(listener);
    }
}
