/*
 * Opens the book reader, either directly or after fetching the requested chapter from the server.
 * Callers configure an instance through setters or use the static entry points; when a
 * ReadingManagerListener is present, fetchChapterAndOpen downloads the chapter, saves it to disk
 * and history and opens the reader, or hands a chapter that is not ready to the listener with this
 * object as the callback. That callback, onCallBack, re-runs the fetch, so a completed purchase
 * loops back into the same path. startReadActivity also starts a chapter list refresh when needed
 * and passes the menu items, the ReadInfo as JSON and the IBookReading to BookReadActivity.
 */
package com.valvovio.fyread.reading.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.comment.widgets.ui.LoadingDialog;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.reading.ChapterListService;
import com.valvovio.fyread.reading.ReadingAppGlobal;
import com.valvovio.fyread.reading.storage.ChapterFileStore;
import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.ChapterListDao;
import com.valvovio.fyread.reading.db.TextHistoryDao;
import com.valvovio.fyread.reading.listener.IBookReading;
import com.valvovio.fyread.reading.listener.IReadMenuItem;
import com.valvovio.fyread.reading.listener.ISubjectFailureCallBack;
import com.valvovio.fyread.reading.listener.ReadingManagerListener;
import com.valvovio.fyread.reading.view.activity.BookReadActivity;
import com.valvovio.fyread.reading.view.api.ReadingApiService;
import com.valvovio.fyread.reading.view.menu.BookCommentMenuItem;
import com.valvovio.fyread.reading.view.menu.BookShareMenuItem;
import com.valvovio.fyread.reading.view.menu.MarkMenuItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 阅读管理类
 */

public class ReadingManager implements ISubjectFailureCallBack {

    /**
     * Intent extra keys under which startReadActivity stores the menu list, the ReadInfo JSON and
     * the IBookReading.
     */
    public final static String MENU_LIST = "MENU_LIST", READ_INFO = "ReadInfo", READING = "READING";

    private Context context;
    private ArrayList<IReadMenuItem> menuItems;
    private IBookReading bookReading;
    /**
     * Null until setReadInfo or the first startReadActivity; in startReadActivity, whether it is
     * null decides if the default menu is installed.
     */
    private ReadInfo readInfo;
    /**
     * When set, openBookReading goes through the server fetch and chapters with a nonzero is_buy
     * are handed to it.
     */
    private ReadingManagerListener readingManagerListener;

    public ReadingManager(Context context) {
        this.context = context;
    }

    public void setMenuItems(ArrayList<IReadMenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public void setiBookReading(IBookReading iBookReading) {
        this.bookReading = iBookReading;
    }

    public void setReadInfo(ReadInfo readInfo) {
        this.readInfo = readInfo;
    }

    public void setiReadingManager(ReadingManagerListener iReadingManager) {
        this.readingManagerListener = iReadingManager;
    }

    /***
     * 进行阅读操作
     */
    public void openBookReading() {
        // Uses the readInfo field, so setReadInfo must be called first; startReadActivity then
        // keeps the menu items given by setMenuItems instead of the defaults.
        if (readingManagerListener != null) {
            fetchChapterAndOpen(readInfo);
        } else {
            startReadActivity(readInfo);
        }
    }

    /***
     * 公有调用
     * @param context
     * @param readInfo：阅读信息
     * @param bookReading:读完回调
     * @param iReadingManager：缺省收费机制
     */
    public static void openDefault(Context context, ReadInfo readInfo, IBookReading bookReading, ReadingManagerListener iReadingManager) {
        ReadingManager readingManager = new ReadingManager(context);
        readingManager.setiBookReading(bookReading);
        // With a listener the history entry is written later, only after the chapter download and
        // file save succeed.
        if (iReadingManager != null) {//处理缺省收费机制
            readingManager.setiReadingManager(iReadingManager);
            readingManager.fetchChapterAndOpen(readInfo);
        } else {
            // Without a listener the reader opens at once and a history entry is built from
            // ReadInfo alone, with an empty author name.
            readingManager.startReadActivity(readInfo);
            //缓存数据
            ChapterInfo temp = new ChapterInfo();
            temp.setBook_id(readInfo.getBook_id());
            temp.setBook_name(readInfo.getBook_name());
            temp.setChapter_id(readInfo.getChapter_id());
            temp.setChapter_name(readInfo.getChapter_name());
            temp.setBook_cover(readInfo.getCover_url());
            temp.setAuthor_name("");
            readingManager.saveReadHistory(temp);
        }
    }

    /***
     * 公有调用
     *
     * @param context
     * @param readInfo：阅读信息
     * @param bookReading:读完回调
     */
    public static void bookshelfGoReading(Context context, ReadInfo readInfo, IBookReading bookReading) {
        // Opens the reader directly with no fetch, fee check or history write.
        ReadingManager readingManager = new ReadingManager(context);
        readingManager.setiBookReading(bookReading);
        readingManager.startReadActivity(readInfo);
    }

    /**
     * Opens the reader without an IBookReading and records the book in history with is_finish set
     * to "-1" and no chapter data.
     */
    public static void goSDReading(Context context,ReadInfo readInfo){
        ReadingManager readingManager = new ReadingManager(context);
        readingManager.startReadActivity(readInfo);
        BookData bookData = new BookData();
        bookData.setBook_id(readInfo.getBook_id());
        bookData.setBook_name(readInfo.getBook_name());
        bookData.setIs_finish("-1");
        TextHistoryDao dao = new TextHistoryDao(context);
        dao.addTextHistoryInfo(bookData);
    }



    /***
     * 缺省阅读，即调用收费机制
     *
     * @param readInfo
     */
    private void fetchChapterAndOpen(ReadInfo readInfo) {
        // Dismissed on a null body, on a non-positive chapter id, on failure, and at the end of
        // onResponse.
        final LoadingDialog loading = new LoadingDialog(context);
        loading.show();
        ReadingApiService api = ApiFactory.create(ReadingApiService.class);
        // Sends the user session, book id, chapter id and is_buy from ReadInfo, each as a string.
        Call<HttpResult<BaseListEntity<ChapterInfo>>> call = api.getChapterContent(
                ReadingAppGlobal.getUserId(), ReadingAppGlobal.getToken(),  String.valueOf(readInfo.getBook_id()),
                String.valueOf(readInfo.getChapter_id()), String.valueOf(readInfo.getIs_buy()), String.valueOf(1));

        call.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
                HttpResult<BaseListEntity<ChapterInfo>> result = response.body();
                if (result == null) {
                    loading.dismiss();
                    return;
                }
                boolean flag = result.isFlag();
                if (flag) {
                    // Only the first item of the returned list is used.
                    ChapterInfo chapterInfo = result.getContent().getData().get(0);
                    int is_buy = chapterInfo.getIs_buy();
                    // A chapter id of zero or below ends the attempt without any message.
                    if (chapterInfo.getChapter_id() <= 0) {
                        loading.dismiss();
                        return;
                    }
                    // is_buy 0 takes the open path; any other value hands the chapter to the
                    // listener for the fee step.
                    if (is_buy == 0) {
                        //是否存在文本
                        if (!TextUtils.isEmpty(chapterInfo.getChapter_content())) {
                            try {
                                // Saved to disk before the reader starts. If saving throws,
                                // ReadInfo is not updated, no history is written, the reader
                                // does not open and the error is shown.
                                ChapterFileStore.saveChapter(context, chapterInfo);
                                // Copies identity fields from the server chapter into the ReadInfo
                                // sent to the reader, replacing what the caller passed.
                                readInfo.setBook_id(chapterInfo.getBook_id());
                                readInfo.setBook_name(chapterInfo.getBook_name());
                                readInfo.setChapter_id(chapterInfo.getChapter_id());
                                readInfo.setChapter_name(chapterInfo.getChapter_name());
                                saveReadHistory(chapterInfo);//保存阅读记录
                                startReadActivity(readInfo);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Toast.makeText(context, "订阅出现错误，请稍后再试...", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Empty content shows an error toast only when read_flag is 2;
                            // otherwise the attempt ends silently.
                            if (readInfo.getRead_flag() == 2) {
                                Toast.makeText(context, "订阅出现错误，请稍后再试...", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        if (readingManagerListener != null) {
                            // Passing this object as the callback makes a finished purchase
                            // re-enter fetchChapterAndOpen via onCallBack; readInfo here is the
                            // method parameter, not the field.
                            readingManagerListener.onSubjectFailure(ReadingManager.this, context, readInfo, chapterInfo);
                        }
                    }

                } else if (result.getCode() == 602) {
                    //余额不足
                    Toast.makeText(context, "余额不足，请充值后订阅...", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached when the flag is false and the code is not 602, which shows its own
                    // balance toast instead.
                    Toast.makeText(context, "订阅出现错误，请稍后再试...", Toast.LENGTH_SHORT).show();
                }
                 // Every branch that did not return early ends here, so the dialog is dismissed
                 // exactly once.
                 loading.dismiss();
            }
            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown.
                loading.dismiss();
            }
        });
    }

    /**
     * 收费完成后继续阅读操作
     */
    @Override
    public void onCallBack(ReadInfo readInfo) {
        // Each purchase completion starts a fresh fetch with a new loading dialog, using the
        // ReadInfo the fee step returned.
        fetchChapterAndOpen(readInfo);
    }

    private void startReadActivity(ReadInfo pReadInfo) {
        // The chapter list check runs on every open, whichever path led here.
        startChapterListService(pReadInfo.getBook_id(), pReadInfo.getLast_update_chapter_id());
        //若未设置阅读信息，则使用传入的信息并添加默认菜单
        if (readInfo == null) {
            // First open with no preset ReadInfo: the field adopts pReadInfo and any menu items
            // set earlier are replaced by share, comment and mark.
            setReadInfo(pReadInfo);
            ArrayList<IReadMenuItem> menuItems = new ArrayList<>();//设置添加该阅读具有分享等功能
            menuItems.add(new BookShareMenuItem());
            menuItems.add(new BookCommentMenuItem());
            menuItems.add(new MarkMenuItem());
            setMenuItems(menuItems);
        }else {
            // A preset ReadInfo keeps the caller's menu list; an unset one becomes empty so the
            // extra is never null.
            if (menuItems == null) {
                menuItems = new ArrayList<>();
            }
        }
        Intent intent = new Intent(context, BookReadActivity.class);
        // Stored as a Serializable extra, so each item must be serializable, which IReadMenuItem
        // requires.
        intent.putExtra(MENU_LIST, menuItems);

        // ReadInfo travels as a Gson JSON string, not as a Serializable object.
        intent.putExtra(READ_INFO, new Gson().toJson(pReadInfo));

        // The IBookReading extra is omitted when none was set, for example from goSDReading.
        if(bookReading != null) {
            intent.putExtra(READING, bookReading);
        }
        context.startActivity(intent);
    }

    /***
     * 保存阅读信息，将阅读信息保存至本地
     */
    private void saveReadHistory(ChapterInfo chapterInfo) {
        // Builds a fresh history record with surplus and cindex reset to 0 and this chapter as the
        // last one read.
        BookData bookData = new BookData();
        bookData.setBook_id(chapterInfo.getBook_id());
        bookData.setBook_name(chapterInfo.getBook_name());
        bookData.setAuthor_name(chapterInfo.getAuthor_name());
        bookData.setCover_url(chapterInfo.getBook_cover());
        bookData.setSurplus(0);
        bookData.setCindex(0);
        bookData.setLast_read_chapter_name(chapterInfo.getChapter_name());
        bookData.setLast_read_chapter_id(chapterInfo.getChapter_id());
        TextHistoryDao dao = new TextHistoryDao(context);
        dao.addTextHistoryInfo(bookData);
    }

    /***
     * 若本地没有该书的章节列表，则开启服务；已有则判断是否有更新，有则开启
     * @param bookId：书籍id
     */
    private void startChapterListService(int bookId, int last_update_chapter_id) {
        // Uses the application context from UserSession, not the manager's own context, for both
        // the DAO and the service.
        ChapterListDao chapterListDao = new ChapterListDao(UserSession.appContext);
        if (chapterListDao.getLastChapter(bookId) != null) {
            int last_chapter_id = new ChapterListDao(UserSession.appContext).getLastChapter(bookId)
                    .getChapter_id();
            //判断是否有更新，有则开启
            if (last_chapter_id != last_update_chapter_id) {
                // A differing id starts the refresh; for example a stored last chapter 120 and a
                // ReadInfo update id 125 start the service, while equal ids skip it.
                Intent intent = new Intent(UserSession.appContext, ChapterListService.class);
                intent.putExtra("bookid", bookId);
                UserSession.appContext.startService(intent);
            }
        } else {//本地没有章节列表，则开启服务
            // With no stored chapter list for the book, the service always starts.
            Intent intent = new Intent(UserSession.appContext, ChapterListService.class);
            intent.putExtra("bookid", bookId);
            UserSession.appContext.startService(intent);
        }
    }



}
