/*
 * Keeps the reading module's static state: a book directory path that defaults to "/FYBook" and
 * can be replaced, and the application Context. The user id and token are forwarded from
 * UserSession on each call.
 */
package com.valvovio.fyread.reading;

import android.content.Context;

import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.reading.config.SettingsStore;

/**
 * 阅读模块的全局设置：书籍存放目录、应用 Context；用户 id 与签名取自 UserSession。
 */
public class ReadingAppGlobal {
    private static String bookPath = "/FYBook";
    private static Context context;

    public static void setBookPath(String path) {
        bookPath = path;
    }

    /**
     * 本地（SD卡）书籍所在目录
     */
    public static String getBookPath() {
        return bookPath;
    }

    public static void init(Context ctx) {
        // The context must be stored before load, because SettingsStore reads preferences through
        // getContext; getContext stays null until init runs.
        context = ctx.getApplicationContext();
        // 读回阅读设置
        SettingsStore.getInstance().load();
    }

    public static Context getContext() {
        return context;
    }

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static String getToken() {
        return UserSession.getToken();
    }
}
