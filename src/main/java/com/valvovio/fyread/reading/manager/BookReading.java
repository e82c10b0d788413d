/*
 * Handles the fee step for a chapter and the clicks of the dialogs it opens. onSubjectFailure
 * stores the caller's ISubjectFailureCallBack, then, when read_flag is 2, uses the chapter's
 * is_buy value to show a fee list dialog, a toast plus a server-loaded top-up dialog, or a toast
 * alone. The fee dialog gets this object as its DialogClickListener, so its clicks come back to
 * onClick, which either hands the chosen ReadInfo to the stored callback or writes a book to
 * reading history and syncs it. The other IBookReading hooks do nothing.
 */
package com.valvovio.fyread.reading.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.ToastUtils;
import com.valvovio.fyread.reading.ReadingAppGlobal;
import com.valvovio.fyread.reading.R;
import com.valvovio.fyread.reading.data.entity.BookData;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;
import com.valvovio.fyread.reading.data.entity.ReadInfo;
import com.valvovio.fyread.reading.db.TextHistoryDao;
import com.valvovio.fyread.reading.listener.DialogClickListener;
import com.valvovio.fyread.reading.listener.IBookReading;
import com.valvovio.fyread.reading.listener.ISubjectFailureCallBack;
import com.valvovio.fyread.reading.view.api.ReadingApiService;
import com.valvovio.fyread.reading.view.widget.FeeListDialog;
import com.valvovio.fyread.recharge.api.RechargeApi;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;
import com.valvovio.fyread.recharge.widgets.PayTypeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收费对话管理器
 */

public class BookReading implements IBookReading, DialogClickListener {

    /**
     * Fixed version id for Java serialization, since IBookReading is Serializable.
     */
    private static final long serialVersionUID = -1L;

    /**
     * Replaced on each onSubjectFailure call and read by onClick for funid 0; it stays null until
     * the first call, so a funid 0 click before then does nothing.
     */
    private ISubjectFailureCallBack callback;

    @Override
    public void onSubjectFailure(ISubjectFailureCallBack callback, Context context, ReadInfo readInfo, ChapterInfo chapterInfo) {
        this.callback = callback;
        int requestFlag = readInfo.getRead_flag();
        int is_buy = chapterInfo.getIs_buy();
        // Any read flag other than 2 skips every branch, so nothing is shown, though the callback
        // is still stored.
        if (requestFlag == 2) {
            switch (is_buy) {
                // is_buy values other than 1, 2 and 3 match no case and have no effect.
                case 1:
                    MobclickAgent.onEvent(context, "um_reading_subject_window");
                        FeeListDialog mFeeDialog = new FeeListDialog(context, R.style.dialog_tran, chapterInfo, this);
                        mFeeDialog.show();
                    break;
                case 2:
                    //不购买所跳出的额提示
                    ToastUtils.show(R.string.reading_chapter_buy_tips1);
                    // The toast appears at once, while the top-up dialog appears only after the
                    // network reply arrives.
                    showRechargeDialog(context);
                    break;
                case 3:
                    ToastUtils.show(R.string.reading_chapter_buy_tips2);
                    break;
            }
        }
    }


    @Override
    public void onInterrupt(Context context,int bookid, int chapterid, int segmentIndex, int countInSegment, String chapterName, float precent, int buyFalg,String timeStr) {

    }


    /**
     * Requests the recharge types for the current session and shows them in a PayTypeDialog; a
     * failed request, a null body or a reply with a false flag shows nothing.
     */
    protected void showRechargeDialog(Context context) {
        RechargeApi api = ApiFactory.create(RechargeApi.class);
        Call<HttpResult<BaseListEntity<RechargeTypeInfo>>> call = api.getRechargeTypes(
                UserSession.getUserId(),UserSession.getToken(),null, String.valueOf(1));
        call.enqueue(new Callback<HttpResult<BaseListEntity<RechargeTypeInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<RechargeTypeInfo>>> call, Response<HttpResult<BaseListEntity<RechargeTypeInfo>>> response) {
                HttpResult<BaseListEntity<RechargeTypeInfo>> result = response.body();
                if (result != null && result.isFlag()) {
                    ArrayList<RechargeTypeInfo> rechargeTypeInfoList = new ArrayList<>();
                    rechargeTypeInfoList.addAll(result.getContent().getData());
                    PayTypeDialog rechargeDialog = new PayTypeDialog(context, R.style.ThirdShareDialog, rechargeTypeInfoList);
                    rechargeDialog.show();
                }
            }
            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<RechargeTypeInfo>>> call, Throwable t) {
            }
        });
    }

    @Override
    public boolean onReadActFinish(Context context,int finishCount, BookData bookData) {
        // Returning false lets the reading screen carry on with its own finishing steps.
        return false;
    }

    /***
     * 加入到阅读记录，并同步至服务器
     *
     * @return：加入是否成功
     */
    private boolean addToBookshelf(BookData book) {
        // Returns true once the book is written to local history, whatever the later server sync
        // does; a null book returns false with no write and no request.
        boolean added = false;
        if (book != null) {
            TextHistoryDao bookshelfDao = new TextHistoryDao(UserSession.appContext);
            bookshelfDao.insert(book);
            added = true;
        }
        if (book == null) {
            return added;
        }
        ReadingApiService api = ApiFactory.create(ReadingApiService.class);
        // The sync reply and any failure are ignored, so the return value reflects only the local
        // insert.
        Call<HttpResult<Object>> call = api.syncReadRecord(ReadingAppGlobal.getUserId(),
                ReadingAppGlobal.getToken(), Integer.toString(book.getBook_id()), Integer.toString(book.getLast_read_chapter_id()),String.valueOf(1));
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
            }
            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });

        return added;
    }


    @Override
    public void onClick(DialogInterface dialog, Object readInfo, int funid, int f) {
        // funid tells which dialog sent the click, and the obj argument must match it, a ReadInfo
        // for 0 and a BookData for 3, or the cast throws ClassCastException.
        switch (funid) {
            case 0: //在被购买完成的弹框里点击
                if (callback != null) {
                    callback.onCallBack((ReadInfo) readInfo);
                }
                break;
            case 3:
                // Only button 1 adds the book; other buttons in this dialog are ignored.
                if (f == 1) {
                    boolean isok = addToBookshelf((BookData) readInfo);
                    if (isok) {
                        ToastUtils.show(R.string.reading_book_shelf_tips1);
                    } else {
                        ToastUtils.show(R.string.reading_book_shelf_tips2);
                    }
                }
                break;
            default:
                break;
        }
    }
}
