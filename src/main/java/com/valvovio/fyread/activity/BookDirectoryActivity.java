/*
 * Shows a book's chapter directory. initLayout reads the chapter count, book id, book name and
 * finished flag from the extras the detail screen sends, initViews passes them to a
 * BookDirectoryFragment placed in ly_content and registers for its chapter taps, and initData
 * titles the head bar. A tapped chapter opens the reader at that chapter's start. A payment result
 * in onActivityResult is read according to the pay type last reported to onResult.
 */
package com.valvovio.fyread.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.bookshelf.BookDirectoryFragment;
import com.valvovio.fyread.lib.utils.ToastUtils;
import com.valvovio.fyread.recharge.pay.PayCallback;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.manager.BookReading;
import com.valvovio.fyread.reading.manager.DefaultReadingFactory;
import com.valvovio.fyread.reading.manager.ReadingManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述：书籍目录
 */
public class BookDirectoryActivity extends BaseActivity implements BookDirectoryFragment.OnChapterClickListener, PayCallback {

    BookDirectoryFragment fragment;
    private HeadBar headBar;
    private String payType;
    private String bookId, bookName, chapterCount;
    private boolean isFinish;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bookdirectory);
        chapterCount = getIntent().getStringExtra("chapterInfo");
        bookId = getIntent().getStringExtra("bookid");
        bookName = getIntent().getStringExtra("bookname");
        isFinish = getIntent().getBooleanExtra("isfinish", false);
    }

    @Override
    protected void initViews() {
        // setParams returns the fragment itself, so the call can be chained before the listener is
        // set.
        fragment = new BookDirectoryFragment().setParams(chapterCount, bookId, isFinish);
        fragment.setOnChapterClickListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_content, fragment);
        transaction.commit();
    }

    @Override
    protected void initData() {
        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle(bookName);
    }

    @Override
    public void onChapterClick(ChapterInfo bean) {
        // Each chapter opens from its beginning (start_word -1) with is_buy 0 and open_pos 1.
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(bean.getBook_id());
        readInfo.setChapter_id(bean.getChapter_id());
        readInfo.setChapter_name(bean.getChapter_name());
        readInfo.setIs_buy(0);
        readInfo.setStart_word(-1);
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(1);
        ReadingManager.openDefault(this, readInfo, new BookReading(), new DefaultReadingFactory());
    }

    @Override
    public void onResult(String result) {
        // payType is null until the first callback, and in that case onActivityResult shows no
        // toast.
        this.payType = result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String msg = "";
        if (data != null) {
            // Type "17" reads "pay_result" case-insensitively as success, fail or cancel. Type
            // "19" reads "respCode": "00" is success, "02" is cancel, and "01" or "03" is failure.
            // Any other code leaves msg empty, so an empty toast is shown.
            if ("17".equals(payType)) {
                String str = data.getExtras().getString("pay_result");
                if (str.equalsIgnoreCase("success")) {
                    msg = getString(R.string.pay_true_text);
                    MobclickAgent.onEvent(this, "recharge_card_ok");
                    MobclickAgent.onEvent(this, "um_event_window_recharge_success");
                } else if (str.equalsIgnoreCase("fail")) {
                    msg = getString(R.string.pay_false_text);
                } else if (str.equalsIgnoreCase("cancel")) {
                    msg = getString(R.string.pay_cancel_text);
                }
                ToastUtils.show(msg);
            } else if("19".equals(payType)){
                String str1 = data.getExtras().getString("respCode");
                if (str1.equals("00")) {
                    msg = getString(R.string.pay_true_text);
                    MobclickAgent.onEvent(this, "recharge_weixin_ok");
                    MobclickAgent.onEvent(this, "um_event_window_recharge_success");
                } else if (str1.equals("02")) {
                    msg = getString(R.string.pay_cancel_text);
                } else if (str1.equals("01")) {
                    msg = getString(R.string.pay_false_text);
                } else if (str1.equals("03")) {
                    msg = getString(R.string.pay_false_text);
                }
                ToastUtils.show(msg);
            }
        }
    }
}
