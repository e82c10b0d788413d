package com.valvovio.fyread.banner.manager;

import android.util.SparseArray;

/**
 * 横幅点击的去处：link_type 对应要打开的页面 (action)。
 */
public class BannerManager {
    static final SparseArray<String> ACTIONS = new SparseArray<>();

    public static void init() {
        ACTIONS.put(1, "android.intent.action.fyread_bookdetail");
        ACTIONS.put(2, "android.intent.action.fyread_webview");
    }
}
