/*
 * Shows the recharge amounts on offer for one payment type and starts a payment when one is
 * tapped. initData reads the type code from the launching intent, picks the header title from it
 * and sends the exchange request through the inherited request helper. onApiSuccess then passes
 * the parsed RechargeMoney to showExchangeData, which fills the two-column grid and the comment
 * text. The same code, kept in rechargeType, later picks the payment object in startRecharge and
 * decides how onActivityResult reads the result, so initData must run before either of them.
 */
package com.valvovio.fyread.recharge.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvovio.fyread.comment.activity.BaseNetActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.listener.RecyclerItemClickListener;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.adapter.RechargeExchangAdapter;
import com.valvovio.fyread.recharge.api.RechargeApi;
import com.valvovio.fyread.recharge.entity.RechargeExchangInfo;
import com.valvovio.fyread.recharge.entity.RechargeMoney;
import com.valvovio.fyread.recharge.pay.DefaultRechargeFactory;
import com.valvovio.fyread.recharge.pay.RechargeFactory;
import com.valvovio.fyread.recharge.pay.RechargePayment;

import java.util.ArrayList;

public class RechargeExchangActivity extends BaseNetActivity<RechargeApi> {

    RechargeExchangAdapter adapter;

    /**
     * Backing list shared by the adapter and the click listener; a position reported by the grid
     * is an index into it.
     */
    private ArrayList<RechargeExchangInfo> exchangeList;

    HeadBar headBar;
    RecyclerView recyclerView;
    TextView commentText;

    private String rechargeType;
    private String comments;

    @Override
    public void onApiSuccess(int type, Object result) {
        // Every successful response is cast to RechargeMoney; the type argument is passed on but
        // never inspected.
        showExchangeData(type, (RechargeMoney) result);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_rechargeexchang);

        headBar = (HeadBar) findViewById(R.id.headBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        commentText = (TextView) findViewById(R.id.tv_rechargecomment);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Kept for the life of the activity because startRecharge and onActivityResult branch on
        // the same code.
        rechargeType = getIntent().getStringExtra("rechargetype");
        // Any code other than 15, 17 or 19 leaves the header title unchanged.
        if (rechargeType.equals("15")) {
            headBar.setTitle("支付宝充值");
        } else if (rechargeType.equals("17")) {
            headBar.setTitle("银行卡充值");
        } else if (rechargeType.equals("19")) {
            headBar.setTitle("微信充值");
        }

        exchangeList = new ArrayList<>();
        // The last argument is sent as the devos form field.
        request(api.getRechargeExchange(UserSession.getUserId(), UserSession.getToken(), rechargeType, "1"));
    }

    public void showExchangeData(int type, RechargeMoney result) {
        // Appends the returned items to the list that the adapter and the click listener both
        // read.
        exchangeList.addAll(result.getData());
        adapter = new RechargeExchangAdapter(this, exchangeList);
        //点击条目发起充值
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the pay_money of the tapped item is passed on; the payment type comes from
                // the rechargeType field.
                startRecharge(exchangeList.get(position).getPay_money());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        comments = result.getComments();
        commentText.setText(comments);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付回调
        if (data != null) {
            // Type 17 reads the result from a pay_result extra, and type 19 reads it from a
            // respCode extra. Other types show nothing. An unmatched value still shows a toast
            // with an empty message.
            if (rechargeType.equals("17")) {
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
            } else if (rechargeType.equals("19")) {
                String respCode = data.getExtras().getString("respCode");
                String msg = new String();
                // Codes 01 and 03 both give the failure message; any other code leaves msg empty.
                if (respCode.equals("00")) {
                    msg = "支付成功";
                } else if (respCode.equals("02")) {
                    msg = "支付取消";
                } else if (respCode.equals("01")) {
                    msg = "支付失败";
                } else if (respCode.equals("03")) {
                    msg = "支付失败";
                }

                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 开始充值
     */
    private void startRecharge(String rechargeMoney) {
        RechargeFactory mRechargeFactory = new DefaultRechargeFactory();
        // The factory builds the payment implementation from rechargeType and the chosen amount,
        // with the last argument fixed at "0". A null return means no payment could be built, so
        // only the error toast is shown.
        RechargePayment mRechargePayment = mRechargeFactory.createPayment(this, rechargeType, rechargeMoney, "0");
        if (mRechargePayment != null) {
            mRechargePayment.startPay();
            Toast.makeText(this, "正在发起充值请求，请稍等...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }


}
