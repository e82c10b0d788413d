/*
 * Bottom sheet for picking one of three page-turn modes. onCreate inflates the layout, shows a
 * check icon beside the mode that matches ReadSettings.pageMode, and routes taps on the three rows
 * to onClick. A tap stores the row's mode string in ReadSettings.pageMode and under the PageMode
 * key, shows only that row's icon, passes the optional listener a label, then dismisses.
 */
package com.valvovio.fyread.reading.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valvovio.fyread.reading.R;
import com.valvovio.fyread.reading.config.ReadSettings;
import com.valvovio.fyread.reading.config.SettingsStore;

public class PageModeDialog extends android.support.v7.app.AppCompatDialog implements View.OnClickListener
{
    private PageModeListener listener;

    public void setListener(PageModeListener listener)
    {
        this.listener = listener;
    }

    private Context context;

    private RelativeLayout overItem, shiftHorizontalItem, shiftVerticalItem;

    private ImageView overIcon, shiftHorizontalIcon, shiftVerticalIcon;

    public PageModeDialog(Context context, int theme)
    {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.anim_share_dialog);
        // Must come before initViews so findViewById can find the rows and icons.
        setContentView(R.layout.dialog_pageway);
        initViews();
        bindListeners();
    }

    private void initViews()
    {
        overItem = (RelativeLayout) findViewById(R.id.ly_pageway_item1);
        shiftHorizontalItem = (RelativeLayout) findViewById(R.id.ly_pageway_item2);
        shiftVerticalItem = (RelativeLayout) findViewById(R.id.ly_pageway_item3);
        overIcon = (ImageView) findViewById(R.id.iv_pageway_item1);
        shiftHorizontalIcon = (ImageView) findViewById(R.id.iv_pageway_item2);
        shiftVerticalIcon = (ImageView) findViewById(R.id.iv_pageway_item3);

        // Matching is by exact string; a pageMode equal to none of the three shows no icon.
        if (ReadSettings.pageMode.equals("仿真翻页"))
        {
            overIcon.setVisibility(View.VISIBLE);
        }
        else if (ReadSettings.pageMode.equals("水平滑屏"))
        {
            shiftHorizontalIcon.setVisibility(View.VISIBLE);
        }
        else if (ReadSettings.pageMode.equals("上下滑屏"))
        {
            shiftVerticalIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each row uses this dialog as its listener, and onClick tells them apart by reference.
     */
    private void bindListeners()
    {
        overItem.setOnClickListener(this);
        shiftHorizontalItem.setOnClickListener(this);
        shiftVerticalItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Each branch saves the same string to ReadSettings and SettingsStore, keeping memory and
        // storage in step, but the listener gets a different, shorter label, so listeners cannot
        // compare it with ReadSettings.pageMode.
        if (v == overItem)
        {
            ReadSettings.pageMode = "仿真翻页";
            SettingsStore.getInstance().putString("PageMode", "仿真翻页");
            // All three icons are set each time so exactly one stays visible after a tap.
            overIcon.setVisibility(View.VISIBLE);
            shiftHorizontalIcon.setVisibility(View.INVISIBLE);
            shiftVerticalIcon.setVisibility(View.INVISIBLE);
            if (listener != null)
            {
                listener.onModeSelected("覆盖");
            }
        }
        else if (v == shiftHorizontalItem)
        {
            ReadSettings.pageMode = "水平滑屏";
            SettingsStore.getInstance().putString("PageMode", "水平滑屏");
            overIcon.setVisibility(View.INVISIBLE);
            shiftHorizontalIcon.setVisibility(View.VISIBLE);
            shiftVerticalIcon.setVisibility(View.INVISIBLE);
            if (listener != null)
            {
                listener.onModeSelected("平移");
            }
        }
        else if (v == shiftVerticalItem)
        {
            ReadSettings.pageMode = "上下滑屏";
            SettingsStore.getInstance().putString("PageMode", "上下滑屏");
            overIcon.setVisibility(View.INVISIBLE);
            shiftHorizontalIcon.setVisibility(View.INVISIBLE);
            shiftVerticalIcon.setVisibility(View.VISIBLE);
            if (listener != null)
            {
                listener.onModeSelected("上下");
            }
        }
        // Reached for any click routed here, matched or not.
        dismiss();
    }

    /**
     * Called with the label of the picked mode; skipped when no listener is set.
     */
    public interface PageModeListener
    {
        public void onModeSelected(String pageway);
    }

}
