/*
 * Bottom sheet for choosing between two Chinese script modes. onCreate inflates the layout, marks
 * the current choice from ReadSettings.chineseScriptMode, and wires both rows to onClick. A tap
 * writes the mode (1 for the first row, 2 for the second) to ReadSettings and SettingsStore, flips
 * the check icons, tells the optional listener, then dismisses.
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

public class ChineseScriptDialog extends android.support.v7.app.AppCompatDialog implements View.OnClickListener
{
    private ChineseScriptListener listener;

    public void setListener(ChineseScriptListener listener)
    {
        this.listener = listener;
    }

    private Context context;

    private RelativeLayout simplifiedItem, traditionalItem;

    private ImageView simplifiedIcon, traditionalIcon;

    public ChineseScriptDialog(Context context, int theme)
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
        // Must precede initViews, since findViewById only finds the rows and icons once the
        // content layout is set.
        setContentView(R.layout.dialog_jorf);
        initViews();
        bindListeners();
    }

    private void initViews()
    {
        simplifiedItem = (RelativeLayout) findViewById(R.id.ly_jorf_item1);
        traditionalItem = (RelativeLayout) findViewById(R.id.ly_jorf_item2);
        simplifiedIcon = (ImageView) findViewById(R.id.iv_jorf_item1);
        traditionalIcon = (ImageView) findViewById(R.id.iv_jorf_item2);
        // Only modes 1 and 2 show an icon; any other value leaves both icons as the layout defines
        // them.
        if (ReadSettings.chineseScriptMode == 1)
        {
            simplifiedIcon.setVisibility(View.VISIBLE);
        }
        else if (ReadSettings.chineseScriptMode == 2)
        {
            traditionalIcon.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners()
    {
        simplifiedItem.setOnClickListener(this);
        traditionalItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == simplifiedItem)
        {
            ReadSettings.chineseScriptMode = 1;
            // Both branches write the same SettingsStore key, so the stored int holds the last
            // pick, 1 or 2.
            SettingsStore.getInstance().putInt("1", ReadSettings.chineseScriptMode);
            simplifiedIcon.setVisibility(View.VISIBLE);
            traditionalIcon.setVisibility(View.INVISIBLE);
            if (listener != null)
            {
                listener.onScriptSelected("简体");
            }
        }
        else if (v == traditionalItem)
        {
            ReadSettings.chineseScriptMode = 2;
            SettingsStore.getInstance().putInt("1", ReadSettings.chineseScriptMode);
            simplifiedIcon.setVisibility(View.INVISIBLE);
            traditionalIcon.setVisibility(View.VISIBLE);
            if (listener != null)
            {
                listener.onScriptSelected("繁体");
            }
        }
        // Runs after any click routed here, whether or not it matched a row.
        dismiss();
    }

    /**
     * Receives the script label of the row just picked; the listener is optional and skipped when
     * null.
     */
    public interface ChineseScriptListener
    {
        public void onScriptSelected(String chineseScript);
    }

}
