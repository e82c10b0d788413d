/*
 * Maps a banner's link_type to an intent action and starts that page with the banner's fields as
 * extras. init must run before open; until then the table is empty and every open call returns
 * without starting anything.
 */
package com.valvovio.fyread.banner.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.valvovio.fyread.banner.BannerInfo;

/**
 * 横幅点击的去处：link_type 对应要打开的页面 (action)。
 */
public class BannerManager {
    /**
     * Filled only by init; calling init again just overwrites the same three keys.
     */
    static final SparseArray<String> ACTIONS = new SparseArray<>();

    public static void init() {
        ACTIONS.put(1, "android.intent.action.fyread_bookdetail");
        ACTIONS.put(2, "android.intent.action.fyread_webview");
        ACTIONS.put(3, "android.intent.action.fyread_morefilm");
    }

    /**
     * 1 书籍详情 (bookid)，2 网页 (linkurl)，3 书单 (typename、typeid)；其他 link_type 不打开页面。
     */
    public static void open(int linkType, Activity activity, BannerInfo banner) {
        String action = ACTIONS.get(linkType);
        if (action == null) {
            return;
        }
        Intent intent = new Intent(action);
        // All four extras are sent for every type, and the receiving page reads the ones it needs.
        // For example, type 3 reaches BookChannelActivity, which reads typename and typeid.
        intent.putExtra("bookid", banner.getBook_id());
        intent.putExtra("linkurl", banner.getLink_url());
        intent.putExtra("typename", banner.getTitle());
        intent.putExtra("typeid", banner.getType_id());
        activity.startActivity(intent);
    }
}
