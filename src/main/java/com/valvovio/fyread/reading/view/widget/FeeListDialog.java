/*
 * Shows a chapter purchase sheet and hands the buy request to a DialogClickListener. The base
 * constructor calls setupContent, which builds the view from chapterInfo only when a listener
 * exists. The buy button logs an analytics event, packs the chapter into a ReadInfo whose is_buy
 * reflects the auto-buy checkbox, calls the listener and dismisses. The checkbox and buy button
 * share the autoBuy field, and volume keys are swallowed while volume-key paging is on.
 */
package com.valvovio.fyread.reading.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.reading.R;
import com.valvovio.fyread.reading.config.ReadSettings;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.listener.DialogClickListener;
import com.umeng.analytics.MobclickAgent;

public class FeeListDialog extends BaseChapterDialog
{
    public final static String TAG = FeeListDialog.class.getSimpleName();
    /**
     * Read only in click handlers, so its true initializer, which runs after the base
     * constructor's setupContent, is in place before any tap.
     */
    private boolean autoBuy = true;

    public FeeListDialog(Context context, int theme, ChapterInfo chapterInfo, DialogClickListener iDialogListener)
    {
        super(context, theme, chapterInfo, iDialogListener);
        Log.d("========", "FeeListDialog.FeeListDialog chapter_name" + chapterInfo.getChapter_name());
    }

    @Override
    protected void setupContent(Context context)
    {
        // With no listener, no content view is set at all.
        if (listener != null)
        {
            // Android requires window features to be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(createContentView(context, this, chapterInfo, listener));

            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Uses the passed chapterInfo and listener, which setupContent supplies from the fields set by
     * the base constructor.
     */
    public View createContentView(final Context context, final Dialog dialog, final ChapterInfo chapterInfo, final DialogClickListener listener)
    {
        context.getResources();
        final ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_chapter_buy_dialog, null);
        TextView tv_book_name = (TextView) content.findViewById(R.id.tv_buy_dialog_book_name);
        ImageView iv_book_cover = (ImageView) content.findViewById(R.id.iv_tv_buy_dialog_book_cover);
        TextView tv_chapter_name = (TextView) content.findViewById(R.id.tv_buy_dialog_chapter_name);
        TextView tv_chapter_word = (TextView) content.findViewById(R.id.tv_buy_dialog_chapter_word);
        TextView tv_chapter_money = (TextView) content.findViewById(R.id.tv_buy_dialog_chapter_money);
        final ImageView iv_auto_buy = (ImageView) content.findViewById(R.id.iv_tv_buy_dialog_checkbox);
        final Button bt_chapter_buy = (Button) content.findViewById(R.id.bt_buy_dialog_chapter_buy);
        // With no chapter, the labels and cover keep their layout defaults.
        if (chapterInfo != null)
        {
            // 加载图片
            ImageLoader.loadImage(chapterInfo.getBook_cover(), iv_book_cover);
            tv_book_name.setText(chapterInfo.getBook_name());
            tv_chapter_name.setText(chapterInfo.getChapter_name());
            // Count and price are inserted as format arguments into string resources, so the
            // wording lives in the resources.
            tv_chapter_word.setText(context.getString(R.string.string_word_count, chapterInfo.getWord_count()));
            tv_chapter_money.setText(context.getString(R.string.string_money, chapterInfo.getPrice()));
        }
        else
        {
            Log.d("========", "FeeListDialog.FeeListDialog chapterInfo null");
        }

        bt_chapter_buy.setOnClickListener(new View.OnClickListener()
        {
            // On each tap a separate analytics event is sent for new and returning users before
            // the purchase is handed on.
            @Override
            public void onClick(View v)
            {
                // 友盟统计
                if (UserSession.isNewUser())
                {
                MobclickAgent.onEvent(context,"um_event_new_subject");
                }
                else
                {
                    MobclickAgent.onEvent(context,"um_event_old_subject");
                }
                ReadInfo readInfo = new ReadInfo();
                readInfo.setBook_id(chapterInfo.getBook_id());
                readInfo.setBook_name(chapterInfo.getBook_name());
                readInfo.setChapter_id(chapterInfo.getChapter_id());
                readInfo.setChapter_name(chapterInfo.getChapter_name());
                // start_word, read_flag and open_pos get the same fixed values for every purchase
                // from this sheet.
                readInfo.setStart_word(-1);
                readInfo.setRead_flag(2);
                // is_buy becomes 1 while the box is checked, which is the default, and 2 after the
                // user unchecks it.
                if (autoBuy)
                {
                    readInfo.setIs_buy(1);
                }
                else
                {
                    readInfo.setIs_buy(2);
                }
                readInfo.setOpen_pos(2);
                // The listener runs before dismiss, with zero for both int arguments.
                listener.onClick((Dialog) dialog, readInfo, 0, 0);
                dismiss();
            }

        });

        // Each tap flips autoBuy and swaps the checkbox image to match, so two taps restore the
        // checked state.
        iv_auto_buy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (autoBuy)
                {
                    autoBuy = false;
                    iv_auto_buy.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapter_buy_dialog_checkbox_nomal));
                }
                else
                {
                    autoBuy = true;
                    iv_auto_buy.setImageDrawable(context.getResources().getDrawable(R.mipmap.chapter_buy_dialog_checkbox_selected));
                }
            }
        });

        return content;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the volume key so the default handling in super is skipped; with
        // paging off the key goes to super as usual.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) && ReadSettings.volumeKeyPaging)
        {
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Volume keys are consumed only with volume-key paging on; the search key is always consumed
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) && ReadSettings.volumeKeyPaging)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_SEARCH)
        {
            // The search key is consumed on key up only; its key down still goes to super.
            return true;
        }
        else
        {
            return super.onKeyUp(keyCode, event);
        }

    }
}
