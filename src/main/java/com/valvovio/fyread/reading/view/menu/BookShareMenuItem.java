package com.valvovio.fyread.reading.view.menu;

import android.content.Context;
import android.view.View;

import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.IReadMenuItem;
import com.valvovio.fyread.reading.listener.MenuItemClickCallback;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class BookShareMenuItem implements IReadMenuItem {
    @Override
    public View menuItemView(Context context) {
        return null;
    }

    @Override
    public void onMenuItemClick(Context context, ReadInfo readInfo, MenuItemClickCallback click) {
    }

    @Override
    public void onSwitchDayOrNight(int flag) {
    }
}
