/*
 * Purchase-record screen hosting one OrderRecordFragment. The two tab buttons reuse that fragment:
 * each click sets its record type and then calls onComplete.
 */
package com.valvovio.fyread.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.fragment.OrderRecordFragment;

/**
 * 购买记录：消费记录与订阅记录两栏，切换后列表从第一页重新加载
 */
public class MineBuyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One fragment instance serves both tabs, so switching changes its type instead of replacing
     * it.
     */
    private OrderRecordFragment fragment = new OrderRecordFragment();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineBuyActivity.class));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_mine_buy);
        ((HeadBar) findViewById(R.id.headBar)).setTitle(getString(R.string.my_buy_record));
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_content, fragment).commit();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_buy_record).setOnClickListener(this);
        findViewById(R.id.tv_subscribe_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The subscription tab gives type 2 and the buy tab gives 1. The type is set before
        // onComplete, so whatever onComplete runs already sees it.
        fragment.setRecordType(v.getId() == R.id.tv_subscribe_record ? 2 : 1);
        fragment.onComplete();
    }
}
