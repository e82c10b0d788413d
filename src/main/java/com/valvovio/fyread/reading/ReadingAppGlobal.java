package com.valvovio.fyread.reading;

import android.content.Context;

import com.valvovio.fyread.lib.UserSession;

/**
 * 阅读模块的全局设置：书籍存放目录、应用 Context；用户 id 与签名取自 UserSession。
 */
public class ReadingAppGlobal {
    private static String bookPath;
    private static Context context;

    public static void setBookPath(String path) {
        bookPath = path;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static String getToken() {
        return UserSession.getToken();
    }
}
