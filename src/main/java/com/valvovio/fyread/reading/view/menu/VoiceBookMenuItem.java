/*
 * Reading-menu entry labelled 听书 that opens the audiobook linked to the current book.
 */
package com.valvovio.fyread.reading.view.menu;

import android.content.Context;
import android.content.Intent;

import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.MenuItemClickCallback;

/**
 * 有声版：voiceSignType 1 打开有声书详情，2 打开有声书列表
 */
public class VoiceBookMenuItem extends TextMenuItem {

    @Override
    protected String getLabel() {
        return "听书";
    }

    @Override
    public void onMenuItemClick(Context context, ReadInfo readInfo, MenuItemClickCallback click) {
        // Only type 2 opens the list; every other value, including 1 and 0, opens the detail
        // screen.
        String action = readInfo.getVoiceSignType() == 2 ? "android.intent.action.fyread_voice_more" : "android.intent.action.fyread_voice_datail";
        // Unlike the other items, the bookid extra here is the audiobook id from getVoiceBookId,
        // passed on as returned.
        context.startActivity(new Intent(action).putExtra("bookid", readInfo.getVoiceBookId()));
    }
}
