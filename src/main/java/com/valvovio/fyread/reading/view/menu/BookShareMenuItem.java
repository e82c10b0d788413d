/*
 * Reading-menu entry labelled 分享 that turns the current ReadInfo into a ShareInfo and shows it in
 * a ShareDialog.
 */
package com.valvovio.fyread.reading.view.menu;

import android.content.Context;

import com.valvovio.fyread.reading.R;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.MenuItemClickCallback;
import com.valvovio.fyread.share.ShareDialog;
import com.valvovio.fyread.share.ShareInfo;

public class BookShareMenuItem extends TextMenuItem {

    @Override
    protected String getLabel() {
        return "分享";
    }

    @Override
    public void onMenuItemClick(Context context, ReadInfo readInfo, MenuItemClickCallback click) {
        ShareInfo info = new ShareInfo();
        info.setTitle("《" + readInfo.getBook_name() + "》");
        // The chapter name follows the closing 》 with no separator, so book 三体 at chapter 第一章
        // gives 我正在读《三体》第一章.
        info.setText("我正在读《" + readInfo.getBook_name() + "》" + readInfo.getChapter_name());
        info.setImageUrl(readInfo.getCover_url());
        // The link comes from the share_bookurl string resource formatted with the book id, so the
        // URL pattern is kept in resources rather than in code.
        info.setUrl(context.getString(R.string.share_bookurl, String.valueOf(readInfo.getBook_id())));
        new ShareDialog(context, info).show();
    }
}
