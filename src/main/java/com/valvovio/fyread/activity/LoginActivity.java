/*
 * Logs in with an account and a password. onClick checks both fields and sends one login request.
 * onApiSuccess stores the returned user in UserSession and closes the screen. If the returned user
 * id differs from the one already stored, it sets an "ischangeuser" flag so the bookshelf switches
 * users. The account is trimmed but the password is not, so a password made only of spaces passes
 * the empty check.
 */
package com.valvovio.fyread.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.valvovio.fyread.R;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.activity.BaseNetActivity;
import com.valvovio.fyread.comment.http.ApiRequest;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.entity.UserInfo;
import com.valvovio.fyread.lib.utils.PreferenceUtils;
import com.valvovio.fyread.lib.utils.ToastUtils;

/**
 * 登录：账号与密码，成功后记入 UserSession，书架随之切换用户。
 */
public class LoginActivity extends BaseNetActivity<ApiService> implements View.OnClickListener {
    private EditText userEdit;
    private EditText passwordEdit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_login);
        ((HeadBar) findViewById(R.id.headBar)).setTitle(getString(R.string.login_title));
        userEdit = (EditText) findViewById(R.id.et_user);
        passwordEdit = (EditText) findViewById(R.id.et_password);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String user = userEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (user.isEmpty() || password.isEmpty()) {
            ToastUtils.show(getString(R.string.login_empty_tips));
            return;
        }
        String devid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The current session user id, token and device id are sent together with the credentials.
        request(api.login(user, password, UserSession.getUserId(), UserSession.getToken(), devid, "1"));
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
        UserInfo info = (UserInfo) content;
        // This must run before setUserId below. After that call the two ids always match, so no
        // user change would ever be flagged.
        if (!info.getUser_id().equals(UserSession.getUserId())) {
            PreferenceUtils.putBoolean(this, "ischangeuser", true); //换了用户，书架换成新用户的
        }
        UserSession.setUserId(info.getUser_id());
        // The user_sign field serves as the session token for later requests.
        UserSession.setToken(info.getUser_sign());
        UserSession.setUserFlag(info.getFlag());
        UserSession.setUserInfo(info);
        ToastUtils.show(getString(R.string.login_success));
        finish();
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
        // A network error shows a fixed tip, and any other failure shows the server's message.
        ToastUtils.show(code == ApiRequest.NETWORK_ERROR ? getString(R.string.network_tips) : msg);
    }
}
