/*
 * Monthly membership screen that places a MonthVipFragment into ly_monthvip and tells it whether
 * the user is already a member.
 */
package com.valvovio.fyread.my.activity;

import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.fragment.MonthVipFragment;

/**
 * 包月服务（fyread_mine_month）：包月价格列表放在 ly_monthvip 里，会员显示续费
 */
public class MonthVipActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_mine_month);
        ((HeadBar) findViewById(R.id.headBar)).setTitle(getString(R.string.my_month_title));
        // Any vip_type other than "false", null included, counts as a member; a fresh UserInfo
        // starts as "false".
        boolean isVip = !"false".equals(UserSession.getUserInfo().getVip_type());
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_monthvip, MonthVipFragment.newInstance(isVip)).commit();
    }
}
