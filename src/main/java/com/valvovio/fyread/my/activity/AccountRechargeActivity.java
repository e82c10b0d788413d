/*
 * Shows the user's account summary (avatar, name, balance, VIP status with a badge) and routes
 * taps to recharge, VIP, record and purchase screens. initViews binds the views, initListener
 * makes this activity their click handler, and initData fills them from UserSession and then
 * requests the first-recharge check. The reply reaches onApiSuccess as JSON text.
 * showRechargeBanner reads a banner image URL and a web link from it, shows the banner and only
 * then makes it clickable, so webUrl is set before any banner tap reaches onClick.
 */
package com.valvovio.fyread.my.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.comment.activity.BaseNetActivity;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.ui.CircleImageView;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.api.IMyApi;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRechargeActivity extends BaseNetActivity<IMyApi> implements View.OnClickListener {

    TextView rechargeWayView;
    TextView continueRechargeView;
    TextView rechargeRecordView;
    TextView buyView;
    TextView consumeView;

    CircleImageView userPortrait;
    TextView usernameView;
    TextView userMoneyView;
    TextView vipTimeView;
    ImageView rechargeTipsView;

    /**
     * Link opened by the banner; stays null until showRechargeBanner has parsed both "url" and
     * "web".
     */
    private String webUrl;

    @Override
    public void onApiSuccess(int flag, Object data) {
        // checkFirstRecharge is the only request made here, so the payload is treated as that
        // reply's raw JSON text; flag is not used.
        showRechargeBanner(flag, (String) data);
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {

    }

    @Override
    protected void initListener() {
        // Relies on initViews having assigned these fields. The banner is not registered here;
        // showRechargeBanner does that once a link exists.
        rechargeWayView.setOnClickListener(this);
        continueRechargeView.setOnClickListener(this);
        buyView.setOnClickListener(this);
        rechargeRecordView.setOnClickListener(this);
        consumeView.setOnClickListener(this);
    }

    public void showRechargeBanner(int flag, String data) {
        try {
            // Expects {"data": {"url": ..., "web": ...}}. A missing key or malformed text throws
            // JSONException before the banner is touched, so it is not made visible and gets no
            // listener.
            JSONObject dataObject = new JSONObject(data).getJSONObject("data");
            String bannerUrlStr = dataObject.getString("url");
            webUrl = dataObject.getString("web");
            ImageLoader.loadImage(bannerUrlStr, rechargeTipsView);
            rechargeTipsView.setVisibility(View.VISIBLE);
            // Attaching the listener only after a successful parse means a banner tap always has a
            // webUrl to open.
            rechargeTipsView.setOnClickListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        ImageLoader.loadAvatar(UserSession.getUserInfo().getUser_image(), userPortrait);
        // Logged-in users see their name as is; otherwise the name is wrapped in the
        // temporary_User string resource.
        if (UserSession.isLogin()) {
            usernameView.setText(UserSession.getUserInfo().getUser_name());
        } else {
            usernameView.setText(getString(R.string.temporary_User, UserSession.getUserInfo().getUser_name()));
        }
        // Highlights the balance inside the formatted recharge_user_money text from index 3 to
        // balance length + 5. For example, a balance of 120 (3 digits) colours indices 3 to 8.
        // These offsets depend on that resource's wording, so editing the string means updating
        // them.
        userMoneyView.setText(NetworkUtils.highlight(ContextCompat.getColor(this, R.color.fourthtext_bg), getString(R.string.recharge_user_money, String.valueOf(UserSession.getUserInfo().getMoney())), 3, String.valueOf(UserSession.getUserInfo().getMoney()).length() + 5));
        // Any vip_type other than the literal "false" counts as VIP: it shows the expiry time and
        // relabels the continue button.
        if (!UserSession.getUserInfo().getVip_type().equals("false")) {
            vipTimeView.setText(getString(R.string.buy_month_vip_time, UserSession.getUserInfo().getVip_time()));
            continueRechargeView.setText(getString(R.string.recharge_continue));
        } else {
            vipTimeView.setText(getString(R.string.buy_month_no_time));
        }

        //添加会员小图标
        if (UserSession.getUserInfo().getVip_type().equals("1")) {//月会员

            Drawable drawableRight = ContextCompat.getDrawable(this, R.mipmap.month_vip_sign);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            usernameView.setCompoundDrawables(null, null, drawableRight, null);
            usernameView.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 6.0F));

        } else if (UserSession.getUserInfo().getVip_type().equals("2")) {

            Drawable drawableRight = ContextCompat.getDrawable(this, R.mipmap.year_vip_sign);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            usernameView.setCompoundDrawables(null, null, drawableRight, null);
            usernameView.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 6.0F));

        } else {
            // Any other type clears the right drawable explicitly, so the name view never keeps a
            // badge from an earlier call.
            usernameView.setCompoundDrawables(null, null, null, null);
        }

        // Sent after all local views are filled; the reply comes back through onApiSuccess or
        // onApiFailure.
        request(api.checkFirstRecharge(buildParams()));
    }

    /**
     * Multipart form fields: user id and token from UserSession, plus a fixed device-OS code "1"
     * and version "4.0".
     */
    private HashMap<String, RequestBody> buildParams() {
        RequestBody uid = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody sign = RequestBody.create(MultipartBody.FORM, UserSession.getToken());
        RequestBody os = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody version = RequestBody.create(MultipartBody.FORM, "4.0");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("user_id", uid);
        map.put("user_sign", sign);
        map.put("devos", os);
        map.put("version", version);
        return map;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_newrecharge);
        rechargeWayView = (TextView) findViewById(R.id.tv_recharge1);
        continueRechargeView = (TextView) findViewById(R.id.tv_recharge2);
        rechargeRecordView = (TextView) findViewById(R.id.tv_newrecharge_record);
        buyView = (TextView) findViewById(R.id.tv_newrecharge_buy);
        consumeView = (TextView) findViewById(R.id.tv_newrecharge_consume);
        usernameView = (TextView) findViewById(R.id.tv_username);
        userMoneyView = (TextView) findViewById(R.id.tv_usermoney);
        vipTimeView = (TextView) findViewById(R.id.tv_viptime);
        userPortrait = (CircleImageView) findViewById(R.id.iv_userportrait);
        rechargeTipsView = (ImageView) findViewById(R.id.iv_recharge_tips);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in initViews; any other view is
        // ignored.
        if (v == rechargeWayView) {
            Intent intent = new Intent("android.intent.action.fyread_recharge_way");
            startActivity(intent);
        } else if (v == continueRechargeView) {
            Intent intent = new Intent("android.intent.action.fyread_mine_month");
            startActivity(intent);
        } else if (v == rechargeRecordView) {
            RechargeRecordActivity.start(this);
        } else if (v == buyView) {
            MineBuyActivity.start(this);
        } else if (v == consumeView) {
            startActivity(new Intent(this, PayRecordActivity.class));
        } else if (v == rechargeTipsView) {
            // Opens the in-app web view on the banner's link; reachable only after
            // showRechargeBanner has succeeded.
            Intent intent = new Intent("android.intent.action.fyread_webview");
            intent.putExtra("linkurl", webUrl);
            startActivity(intent);
        }
    }
}
