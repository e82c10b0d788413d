/*
 * Reading state lives in readInfo, which is restored from JSON in the Intent along with an
 * IBookReading and a list of menu items; initData needs the views from initViews. loadChapter
 * picks the source of the text, and showChapter displays it and scrolls to start_word.
 * savePosition records the first visible line into readInfo and TextHistoryDao, and it runs before
 * each chapter turn, menu action, script switch, pause and finish. fetchChapter handles server
 * replies and hands chapters that need buying to IBookReading, whose onCallBack starts the fetch
 * again.
 */
package com.valvovio.fyread.reading.view.activity;

import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.google.gson.Gson;
import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.reading.R;
import com.valvovio.fyread.reading.ReadingAppGlobal;
import com.valvovio.fyread.reading.config.ReadSettings;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.ChapterListDao;
import com.valvovio.fyread.reading.db.TextHistoryDao;
import com.valvovio.fyread.reading.listener.IBookReading;
import com.valvovio.fyread.reading.listener.IReadMenuItem;
import com.valvovio.fyread.reading.listener.ISubjectFailureCallBack;
import com.valvovio.fyread.reading.listener.MenuItemClickCallback;
import com.valvovio.fyread.reading.manager.ReadingManager;
import com.valvovio.fyread.reading.storage.ChapterFileStore;
import com.valvovio.fyread.reading.util.SdCacheUtils;
import com.valvovio.fyread.reading.view.api.ReadingApiService;
import com.valvovio.fyread.reading.view.widget.ChineseScriptDialog;
import com.valvovio.fyread.reading.view.widget.PageModeDialog;
import com.valvovio.fyread.reading.view.widget.TopView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 阅读页：显示 ReadInfo 所指章节（本地书取 SdCacheUtils，网络书取 ChapterFileStore，没存下则向服务器取），
 * 底部为上一章/下一章、翻页方式、简繁体和 MENU_LIST 的菜单项；离开时保存阅读位置并回调 IBookReading.onReadActFinish
 */
public class BookReadActivity extends BaseActivity implements MenuItemClickCallback, ISubjectFailureCallBack,
        View.OnClickListener, ChineseScriptDialog.ChineseScriptListener {
    /**
     * Changed in place as chapters change. Menu items and IBookReading receive this same object.
     */
    private ReadInfo readInfo;
    private IBookReading bookReading;
    private TopView topView;
    private TextView titleView, contentView;
    private ScrollView scrollView;
    private LinearLayout menuLayout;
    /**
     * Set only by showChapter and stored with each history entry.
     */
    private String chapterName = "";
    /**
     * The catalog index for a local book, or the stored sortid (0 when the chapter is not stored)
     * for a network book. turnChapter steps by it only for local books.
     */
    private int chapterIndex;
    /**
     * True only while real chapter text is on screen. Otherwise savePosition does nothing, so an
     * error or purchase message is never saved as a reading position.
     */
    private boolean shown;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_book_read);
    }

    @Override
    protected void initViews() {
        topView = (TopView) findViewById(R.id.topview);
        titleView = (TextView) findViewById(R.id.iv_reading_topview_title);
        scrollView = (ScrollView) findViewById(R.id.sv_read_content);
        contentView = (TextView) findViewById(R.id.tv_read_content);
        menuLayout = (LinearLayout) findViewById(R.id.ly_read_menu);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        Intent intent = getIntent();
        // Gson builds a new object from the JSON. Changes made here reach the caller only through
        // IBookReading and TextHistoryDao.
        readInfo = new Gson().fromJson(intent.getStringExtra(ReadingManager.READ_INFO), ReadInfo.class);
        bookReading = (IBookReading) intent.getSerializableExtra(ReadingManager.READING);
        ArrayList<IReadMenuItem> menuItems = (ArrayList<IReadMenuItem>) intent.getSerializableExtra(ReadingManager.MENU_LIST);
        // Views are added in list order and themed night when readTheme is 1, day otherwise. A tap
        // saves first, so the item sees the current start_word and line_text.
        for (final IReadMenuItem item : menuItems) {
            View view = item.menuItemView(this);
            item.onSwitchDayOrNight(ReadSettings.readTheme == 1 ? IReadMenuItem.NIGHT : IReadMenuItem.DAY);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePosition();
                    item.onMenuItemClick(BookReadActivity.this, readInfo, BookReadActivity.this);
                }
            });
            menuLayout.addView(view);
        }
        // Runs after the menu is built.
        loadChapter();
    }

    @Override
    protected void initListener() {
        topView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_read_prev).setOnClickListener(this);
        findViewById(R.id.tv_read_next).setOnClickListener(this);
        findViewById(R.id.tv_read_pagemode).setOnClickListener(this);
        findViewById(R.id.tv_read_script).setOnClickListener(this);
        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on the left half goes back one screen, and a tap on the right half goes
                // forward one screen.
                turnPage(e.getX() < scrollView.getWidth() / 2 ? -1 : 1);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A swipe to the right goes back, and any other swipe goes forward.
                turnPage(velocityX > 0 ? -1 : 1);
                return true;
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 上下滑屏照常滚动；水平滑屏、仿真翻页一次一屏，点按或滑动翻页
                if ("上下滑屏".equals(ReadSettings.pageMode)) {
                    return false;
                }
                detector.onTouchEvent(event);
                // Consuming every event stops the ScrollView from scrolling by drag in the paged
                // modes.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_read_pagemode) {
            new PageModeDialog(this, R.style.ThirdShareDialog).show();
        } else if (v.getId() == R.id.tv_read_script) {
            ChineseScriptDialog dialog = new ChineseScriptDialog(this, R.style.ThirdShareDialog);
            dialog.setListener(this);
            dialog.show();
        } else {
            // Only tv_read_next moves forward; tv_read_prev moves back.
            turnChapter(v.getId() == R.id.tv_read_next ? 1 : -1);
        }
    }

    @Override
    public void onScriptSelected(String chineseScript) {
        // Saves first so that the reload returns to the same offset.
        savePosition();
        loadChapter();
    }

    /**
     * 翻一屏：屏底露出一半的那行成为下一屏的首行
     */
    private void turnPage(int step) {
        Layout layout = contentView.getLayout();
        // Example: scrollY 0, height 1000 and top padding 40 give a forward target of 960. The
        // line that contains 960 becomes the top of the next screen.
        int y = scrollView.getScrollY() + step * (scrollView.getHeight() - contentView.getPaddingTop());
        int line = layout.getLineForVertical(y);
        // 往回翻：从整行都在前一屏里的第一行起，向前翻时正好回到这一屏
        if (step < 0 && layout.getLineTop(line) < y) {
            // Example: a back target of 540 falls in a line spanning 520 to 560. That line is
            // partly on the earlier screen, so the line starting at 560 becomes the first line.
            line++;
        }
        scrollView.scrollTo(0, layout.getLineTop(line));
    }

    /**
     * 转到前一章（-1）或后一章（1）：网络书按存下的章节列表（sortid 顺序），本地书按其目录
     */
    private void turnChapter(int step) {
        ChapterInfo next = null;
        if (readInfo.isFromSD()) {
            // Bounds are checked against the catalog size. The new ChapterInfo carries only the
            // index, because loadChapter takes local titles from the catalog.
            if (chapterIndex + step >= 0 && chapterIndex + step < SdCacheUtils.getCatalog().size()) {
                next = new ChapterInfo();
                next.setChapter_id(chapterIndex + step);
            }
        } else {
            // The position is found by matching chapter_id in the whole stored list. If the
            // current chapter is not in the list there is no neighbour, and with duplicate ids the
            // last match wins.
            List<ChapterInfo> chapters = new ChapterListDao(this).getChapterList(String.valueOf(readInfo.getBook_id()));
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getChapter_id() == readInfo.getChapter_id() && i + step >= 0 && i + step < chapters.size()) {
                    next = chapters.get(i + step);
                }
            }
        }
        if (next == null) {
            Toast.makeText(this, R.string.reading_no_more, Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved before readInfo changes, so the history entry belongs to the chapter being left.
        savePosition();
        readInfo.setChapter_id(next.getChapter_id());
        readInfo.setChapter_name(next.getChapter_name());
        // The new chapter opens at its top.
        readInfo.setStart_word(0);
        // 没选"自动购买下一章"时，收费章节仍先问
        if (readInfo.getIs_buy() != 1) {
            readInfo.setIs_buy(0);
        }
        loadChapter();
    }

    private void loadChapter() {
        if (readInfo.isFromSD()) {
            SdCacheUtils.init(this, String.valueOf(readInfo.getBook_id()));
            chapterIndex = readInfo.getChapter_id();
            List<String> catalog = SdCacheUtils.getCatalog();
            // A missing catalog entry falls back to the book name as the title, and a missing
            // chapter file shows the no-chapter text.
            showChapter(chapterIndex < catalog.size() ? catalog.get(chapterIndex) : readInfo.getBook_name(), SdCacheUtils.getChapter(chapterIndex));
            return;
        }
        // The stored entry gives sortid for the history and a fallback name, and the text can be
        // shown without it.
        ChapterInfo stored = new ChapterListDao(this).getChapter(readInfo.getChapter_id());
        chapterIndex = stored == null ? 0 : stored.getSortid();
        String text = ChapterFileStore.readChapter(this, readInfo.getBook_id(), readInfo.getChapter_id());
        // Only a chapter with no saved text for this user goes to the server.
        if (text == null) {
            fetchChapter(readInfo);
        } else {
            String name = !TextUtils.isEmpty(readInfo.getChapter_name()) ? readInfo.getChapter_name() : stored != null ? stored.getChapter_name() : "";
            showChapter(name, text);
        }
    }

    private void showChapter(String name, String text) {
        chapterName = name == null ? "" : name;
        titleView.setText(chapterName);
        shown = text != null;
        if (text == null) {
            contentView.setText(R.string.reading_no_chapter);
            return;
        }
        // Only the displayed text is converted, so the saved file keeps its original script.
        // Offsets saved later are counted in the displayed text.
        contentView.setText(ReadSettings.chineseScriptMode == 2 ? ZhConverterUtil.toTraditional(text) : text);
        // Example: start_word -1 becomes 0, and 5000 in a 3000-character text becomes 3000, the
        // end.
        final int start = Math.max(0, Math.min(readInfo.getStart_word(), text.length()));
        // Posted because the TextView has no layout for the new text until its next layout pass.
        // Without a layout the scroll is skipped, but the position is still saved.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = contentView.getLayout();
                if (layout != null) {
                    scrollView.scrollTo(0, layout.getLineTop(layout.getLineForOffset(start)));
                }
                // 阅读记录跟着显示的章节走
                savePosition();
            }
        });
    }

    /**
     * 本地没有的章节向服务器取；需购买时交给 IBookReading，购买后经 onCallBack 再取
     */
    private void fetchChapter(final ReadInfo info) {
        // Cleared so that a pause or finish during the request saves nothing for the screen being
        // replaced.
        shown = false;
        // The request carries info's is_buy, which after a purchase is the value that onCallBack
        // passes in.
        Call<HttpResult<BaseListEntity<ChapterInfo>>> call = ApiFactory.create(ReadingApiService.class).getChapterContent(
                ReadingAppGlobal.getUserId(), ReadingAppGlobal.getToken(), String.valueOf(info.getBook_id()),
                String.valueOf(info.getChapter_id()), String.valueOf(info.getIs_buy()), "1");
        call.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
                // Retrofit runs these callbacks on the main thread on Android, so the views are
                // updated directly.
                HttpResult<BaseListEntity<ChapterInfo>> result = response.body();
                if (result == null || !result.isFlag()) {
                    // With a false flag the server's message is shown, and shown stays false.
                    contentView.setText(result == null ? getString(R.string.reading_no_chapter) : result.getMsg());
                    return;
                }
                // Only the first entry is used.
                ChapterInfo chapter = result.getContent().getData().get(0);
                // A nonzero is_buy means the text is held back. IBookReading gets this activity as
                // both the callback and the context, and the chapter stays off screen until
                // onCallBack runs.
                if (chapter.getIs_buy() != 0) {
                    titleView.setText(chapter.getChapter_name());
                    contentView.setText(R.string.reading_need_buy);
                    if (bookReading != null) {
                        bookReading.onSubjectFailure(BookReadActivity.this, BookReadActivity.this, info, chapter);
                    }
                    return;
                }
                // A save failure is only logged. The chapter still shows, and it is fetched again
                // the next time it is opened.
                try {
                    ChapterFileStore.saveChapter(BookReadActivity.this, chapter);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showChapter(chapter.getChapter_name(), chapter.getChapter_content());
            }

            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Throwable t) {
                // A network failure leaves shown false, so nothing is saved until a chapter is
                // displayed.
                contentView.setText(R.string.reading_no_chapter);
            }
        });
    }

    @Override
    public void onCallBack(ReadInfo readObj) {
        // readInfo is replaced with the object from the purchase flow before the refetch, so later
        // saves and chapter turns use its values.
        readInfo = readObj;
        fetchChapter(readObj);
    }

    @Override
    public void onMenuItemResult(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 记下第一行可见文字的位置
     */
    private void savePosition() {
        if (!shown) {
            return;
        }
        String text = contentView.getText().toString();
        Layout layout = contentView.getLayout();
        // The line whose area contains the scroll offset counts as the position, even when only
        // its lower part is visible.
        int charIndex = layout == null ? 0 : layout.getLineStart(layout.getLineForVertical(scrollView.getScrollY()));
        // Example: in a 3000-character text whose first visible line starts at 1200, start_word
        // becomes 1200, line_text becomes characters 1200 to 1219, and progress becomes 0.4.
        String line = text.substring(charIndex, Math.min(text.length(), charIndex + 20));
        readInfo.setStart_word(charIndex);
        readInfo.setLine_text(line);
        // Progress is charIndex divided by the text length, and 0 for an empty text instead of
        // NaN.
        new TextHistoryDao(this).updateTextHistory(readInfo.getBook_id(), line, readInfo.getChapter_id(), chapterIndex, charIndex,
                text.length() == 0 ? 0 : (float) charIndex / text.length(), 0, chapterName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause keeps the position if the process is killed while in the
        // background.
        savePosition();
    }

    @Override
    public void finish() {
        savePosition();
        // IBookReading sees the final start_word and the history as just saved. When it returns
        // true, super.finish is skipped and the activity stays open.
        if (bookReading != null && bookReading.onReadActFinish(this, readInfo.getStart_word(),
                new TextHistoryDao(this).getTextHistoryInfo(String.valueOf(readInfo.getBook_id())))) {
            return;
        }
        super.finish();
    }
}
