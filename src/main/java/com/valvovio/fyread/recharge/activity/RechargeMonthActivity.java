/*
 * Hosts the payment-type fragment for an amount and coin type given by the caller, with the
 * rl_recharge block of the shared layout hidden. initData passes the rechargemoney and
 * rechargecointype extras to RechargeTypeFragment.newInstance. onActivityResult turns a pay_result
 * returned with request code 10 into a toast.
 */
package com.valvovio.fyread.recharge.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.fragment.RechargeTypeFragment;

public class RechargeMonthActivity extends BaseActivity {

    String rechargeMoney;
    String rechargeCoinType;
    private RechargeTypeFragment fragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付回调
        if (data != null && requestCode == 10) {
            String msg = "";
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功";
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "支付取消";
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_rechargetype);

        HeadBar headBar = (HeadBar) findViewById(R.id.headBar);
        headBar.setTitle("支付");

        RelativeLayout rl_recharge = (RelativeLayout) findViewById(R.id.rl_recharge);
        // RechargeWayActivity uses the same layout; this screen hides the rl_recharge block.
        rl_recharge.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        rechargeMoney = getIntent().getStringExtra("rechargemoney");
        rechargeCoinType = getIntent().getStringExtra("rechargecointype");

        fragment = RechargeTypeFragment.newInstance(rechargeMoney, rechargeCoinType);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_frame, fragment);
        transaction.commit();
    }

    @Override
    protected void initListener() {
    }

}
