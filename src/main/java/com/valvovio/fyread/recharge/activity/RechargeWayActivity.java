/*
 * Shows the user's account id and current coin balance above the payment-type fragment. initViews
 * inflates the layout and installs a RechargeTypeFragment created without arguments. initData
 * writes the account line from the session. onResume requests the balance, so it is fetched again
 * each time the screen returns to the foreground, for example when a payment screen closes.
 */
package com.valvovio.fyread.recharge.activity;

import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.widget.TextView;

import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.api.RechargeApi;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;
import com.valvovio.fyread.recharge.fragment.RechargeTypeFragment;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeWayActivity extends BaseActivity {

    private RechargeTypeFragment fragment;

    ArrayList<RechargeTypeInfo> rechargeTypes;

    TextView accountText;
    TextView coinText;

    @Override
    protected void onResume() {
        super.onResume();
        loadUserMoney();
    }


    /**
     * 获取用户余额
     */
    private void loadUserMoney() {
        // Builds its own API instance and enqueues the call, so the result arrives asynchronously;
        // on Android, Retrofit delivers the callback on the main thread, so the view can be set
        // directly.
        RechargeApi mApi = ApiFactory.create(RechargeApi.class);
        Call<HttpResult<Object>> call = mApi.getUserMoney(UserSession.getUserId(), UserSession.getToken(), "1");
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                HttpResult<Object> result = response.body();
                // A null body or a false flag leaves the previous balance text in place, and so
                // does a network failure.
                if (result != null && result.isFlag()) {
                    // The content is untyped, so Gson parses it into a LinkedTreeMap; usermoney is
                    // read from it and formatted into rechargetype_tips2, which is rendered with
                    // Html.fromHtml.
                    LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) result.getContent();

                    //刷新余额显示
                    //当前平台币
                    String money = map.get("usermoney");
                    String coinStr = String.format(RechargeWayActivity.this.getString(R.string.rechargetype_tips2), money);
                    coinText.setText(Html.fromHtml(coinStr));
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

            }
        });
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_rechargetype);

        accountText = (TextView) findViewById(R.id.tv_rechargeaccount);
        coinText = (TextView) findViewById(R.id.tv_rechargecoin);

        fragment = RechargeTypeFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_frame, fragment);
        transaction.commit();
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected void initData() {
        // The session user id is formatted into rechargetype_tips3 and rendered as HTML.
        String accountStr = String.format(getString(R.string.rechargetype_tips3), UserSession.getUserId());
        accountText.setText(Html.fromHtml(accountStr));

        rechargeTypes = new ArrayList<>();
    }


}
