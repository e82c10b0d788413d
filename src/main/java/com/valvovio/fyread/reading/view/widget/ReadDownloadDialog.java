/*
 * Offers three download options for a book and reports cache results as toasts. onCreate inflates
 * the layout, colors it for the current read theme and makes the dialog the click listener for all
 * three options. A tap initializes BookCacheManager with the stored context, starts a download of
 * the book with option number 1, 2 or 3 and this dialog as callback, then dismisses. Each
 * TextActionListener callback shows its string as a short toast.
 */
package com.valvovio.fyread.reading.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvovio.fyread.reading.R;
import com.valvovio.fyread.reading.config.ReadSettings;
import com.valvovio.fyread.reading.data.entity.BookInfo;
import com.valvovio.fyread.reading.listener.TextActionListener;
import com.valvovio.fyread.reading.manager.BookCacheManager;

public class ReadDownloadDialog extends android.support.v7.app.AppCompatDialog implements View.OnClickListener,TextActionListener
{

    private Context context;

    /**
     * Book handed to every download request; set once in the constructor.
     */
    private BookInfo bookInfo;

    private TextView option1Text, option2Text , option3Text;

    public ReadDownloadDialog(Context context, int theme, BookInfo bookInfo)
    {
        super(context, theme);
        this.context = context;
        this.bookInfo = bookInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_readdownload);
        initViews();
        bindListeners();
    }

    private void initViews()
    {
        option1Text = (TextView) findViewById(R.id.tv_readdownload_item1);
        option2Text = (TextView) findViewById(R.id.tv_readdownload_item2);
        option3Text = (TextView) findViewById(R.id.tv_readdownload_item3);
        LinearLayout ly_main = (LinearLayout) findViewById(R.id.ly_title);
        TextView tv_readdownload_title = (TextView) findViewById(R.id.tv_readdownload_title);
        View download_line1 = (View) findViewById(R.id.download_line1);
        // Theme 2 gets a white background with #333333 text, theme 1 the nightmode_theme_color
        // background with #74787C text; any other theme keeps the layout's colors.
        if(ReadSettings.readTheme == 2){
            ly_main.setBackgroundResource(android.R.color.white);
            tv_readdownload_title.setTextColor(Color.parseColor("#61b0ff"));
            download_line1.setBackgroundColor(Color.parseColor("#e2e2e2"));
            option1Text.setTextColor(Color.parseColor("#333333"));
            option2Text.setTextColor(Color.parseColor("#333333"));
            option3Text.setTextColor(Color.parseColor("#333333"));
        }else if(ReadSettings.readTheme == 1){
            ly_main.setBackgroundResource(R.color.nightmode_theme_color);
            tv_readdownload_title.setTextColor(Color.parseColor("#74787C"));
            download_line1.setBackgroundColor(Color.parseColor("#333333"));
            option1Text.setTextColor(Color.parseColor("#74787C"));
            option2Text.setTextColor(Color.parseColor("#74787C"));
            option3Text.setTextColor(Color.parseColor("#74787C"));
        }
    }

    private void bindListeners()
    {
        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        option3Text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == option1Text)
        {
            // The manager is given the context on every tap, right before download, whatever
            // option is chosen.
            BookCacheManager.getInstance().init(context);
            // The second argument is the option number of the tapped row; this dialog receives the
            // download callbacks.
            BookCacheManager.getInstance().download(bookInfo, 1, this);
        }
        else if (v == option2Text)
        {
            BookCacheManager.getInstance().init(context);
            BookCacheManager.getInstance().download(bookInfo, 2, this);
        }
        else if (v == option3Text)
        {
            BookCacheManager.getInstance().init(context);
            BookCacheManager.getInstance().download(bookInfo, 3, this);
        }

        // The dialog closes right after starting the download, so results can only arrive as
        // toasts through the stored context.
        if (isShowing())
        {
            dismiss();
        }
    }

    /**
     * The four callbacks differ only in name; each shows the given string as a short toast on the
     * stored context.
     */
    @Override
    public void onShare(String start) {
        Toast.makeText(context,start,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComment(String error) {
        Toast.makeText(context,error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMark(String fail) {
        Toast.makeText(context,fail,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCopy(String success) {
        Toast.makeText(context,success,Toast.LENGTH_SHORT).show();
    }
}
