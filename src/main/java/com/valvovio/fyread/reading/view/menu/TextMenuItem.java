/*
 * Base for reading-menu items drawn as one centred line of text; subclasses supply only the label
 * and the click action. menuItemView builds the TextView and keeps it in the field, so
 * onSwitchDayOrNight can recolour it later.
 */
package com.valvovio.fyread.reading.view.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovio.fyread.reading.listener.IReadMenuItem;

/**
 * 以一行文字显示的菜单项
 */
public abstract class TextMenuItem implements IReadMenuItem {
    /**
     * Set by menuItemView and marked transient so serialization skips it; each call replaces it,
     * so only the most recently built view follows day/night switches.
     */
    private transient TextView view;

    protected abstract String getLabel();

    @Override
    public View menuItemView(Context context) {
        view = new TextView(context);
        view.setText(getLabel());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        // A width of 0 with weight 1 makes all items share a horizontal LinearLayout equally.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    @Override
    public void onSwitchDayOrNight(int flag) {
        // Before menuItemView has run there is no view, and the switch is ignored.
        if (view != null) {
            // Only the NIGHT flag gives the night colour; every other flag gets the day colour.
            view.setTextColor(Color.parseColor(flag == NIGHT ? "#74787C" : "#333333"));
        }
    }
}
