/*
 * Shows one book's subscription or tip details, choosing the title and the request from the
 * launching intent's action. initViews stores the action and the "bookid" extra. loadData then
 * picks one of three ApiService calls using them and the current page, and every variant renders
 * through GiveDetailAdapter.
 */
package com.valvovio.fyread.my.activity;

import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.activity.BaseRecyclerViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.adapter.GiveDetailAdapter;

/**
 * 一本书的记录明细（"bookid"）：fyread_order_detail 订阅的章节，fyread_give_detail 文字作品的打赏，
 * fyread_vc_give_detail 有声作品的打赏
 */
public class RecordDetailActivity extends BaseRecyclerViewActivity<ApiService> {
    /**
     * The action is compared against this constant with equals, so a null action simply matches
     * neither constant.
     */
    private static final String ORDER_DETAIL = "android.intent.action.fyread_order_detail";
    private static final String GIVE_DETAIL = "android.intent.action.fyread_give_detail";
    private String action;
    private String bookId;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_mine_reply);
        // Both action and bookId are read once here and reused by every later loadData call, so
        // they must be set before the first load.
        action = getIntent().getAction();
        bookId = getIntent().getStringExtra("bookid");
        ((HeadBar) findViewById(R.id.headBar)).setTitle(getString(ORDER_DETAIL.equals(action)
                ? R.string.my_order_detail : R.string.my_give_detail));
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        String userId = UserSession.getUserId();
        String sign = UserSession.getToken();
        String pageNow = String.valueOf(page);
        if (ORDER_DETAIL.equals(action)) {
            request(tag, api.getSubscribeDetails(userId, sign, "1", bookId, pageNow, "1"), isLoading);
        } else if (GIVE_DETAIL.equals(action)) {
            request(tag, api.getSubscribe(userId, sign, "2", bookId, pageNow, "1"), isLoading);
        } else {
            // Any action other than the two constants, including a missing one, ends up on the
            // audio-work request.
            request(tag, api.getSubscribeDetailsVc(userId, sign, "2", bookId, pageNow, "1"), isLoading);
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new GiveDetailAdapter(datas);
    }
}
