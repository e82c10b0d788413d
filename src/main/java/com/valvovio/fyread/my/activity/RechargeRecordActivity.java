/*
 * Lists the signed-in user's recharge records page by page, on a screen with a title bar above a
 * list. start opens it. Each load passes the base class's page counter, with the session user id
 * and token, to getRechargeRecords. The results land in the shared datas list that
 * RechargeRecordAdapter draws.
 */
package com.valvovio.fyread.my.activity;

import android.content.Context;
import android.content.Intent;

import com.valvovio.fyread.comment.activity.BaseRecyclerViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.adapter.RechargeRecordAdapter;
import com.valvovio.fyread.my.api.IMyApi;

/**
 * 充值记录（标题栏加列表的布局同回复页）
 */
public class RechargeRecordActivity extends BaseRecyclerViewActivity<IMyApi> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeRecordActivity.class));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_mine_reply);
        ((HeadBar) findViewById(R.id.headBar)).setTitle(getString(R.string.my_recharge_record));
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // The page number is sent as a string because every query parameter of this endpoint is
        // declared as String.
        request(tag, api.getRechargeRecords(UserSession.getUserId(), UserSession.getToken(), "1", String.valueOf(page)), isLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new RechargeRecordAdapter(datas);
    }
}
