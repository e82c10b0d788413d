/*
 * Static session for the current user, backed by the "user_session" preferences file. init loads
 * the id, signature, login flag and JSON-encoded UserInfo into static fields and records the
 * install day. Each setter then updates its field and writes it back. init must run first, because
 * the setters write through prefs and ToastUtils reads appContext.
 */
package com.valvovio.fyread.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valvovio.fyread.lib.entity.UserInfo;
import com.valvovio.fyread.lib.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 当前用户的会话：用户 id、签名 (user_sign)、登录标志 ("0" 为未登录) 与用户信息。
 * 每次改动都存入 SharedPreferences，init 时读回。
 */
public class UserSession {
    public static Context appContext;
    private static SharedPreferences prefs;
    private static String userId = "";
    private static String token = "";
    private static String userFlag = "0";
    private static UserInfo userInfo = new UserInfo();
    private static boolean newUser;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        token = prefs.getString("user_sign", "");
        userFlag = prefs.getString("user_flag", "0");
        String info = prefs.getString("user_info", null);
        // A missing "user_info" entry yields a fresh UserInfo whose VIP fields start as "false".
        userInfo = info == null ? new UserInfo() : new Gson().fromJson(info, UserInfo.class);
        // 安装当天为新用户
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // first_day is written only on the first init ever, so later calls keep the install date.
        if (!prefs.contains("first_day")) {
            prefs.edit().putString("first_day", today).apply();
        }
        // Fixed at init: true only when today's date, in the device's default time zone, equals
        // first_day. A session started on the install day stays new until init runs again.
        newUser = today.equals(prefs.getString("first_day", today));
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
        prefs.edit().putString("user_id", id).apply();
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String sign) {
        token = sign;
        prefs.edit().putString("user_sign", sign).apply();
    }

    public static String getMd5UserSignKey() {
        // The digest is taken of whatever token holds, so an empty token still yields a
        // 32-character hex string.
        return NetworkUtils.md5(token);
    }

    public static String getUserFlag() {
        return userFlag;
    }

    public static void setUserFlag(String flag) {
        userFlag = flag;
        prefs.edit().putString("user_flag", flag).apply();
    }

    public static boolean isLogin() {
        // Any flag other than "0", including null, counts as logged in.
        return !"0".equals(userFlag);
    }

    public static boolean isNewUser() {
        return newUser;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        prefs.edit().putString("user_info", new Gson().toJson(info)).apply();
    }

    /**
     * 书币余额加上或减去 money
     */
    public static void changeUserMoney(int money, boolean isadd) {
        // Example: a balance of 250 with money 100 and isadd false gives 150. The shared userInfo
        // object is changed in place and then persisted.
        userInfo.setMoney(userInfo.getMoney() + (isadd ? money : -money));
        setUserInfo(userInfo);
    }
}
