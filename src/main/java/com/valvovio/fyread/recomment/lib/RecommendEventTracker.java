/*
 * Maps a recommendation section's type id to a fixed analytics event name and sends it through
 * MobclickAgent. Types 101 to 107 each have their own event, and any other id sends nothing.
 */
package com.valvovio.fyread.recomment.lib;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class RecommendEventTracker {
    public static void trackEvent(Context context,int typeid){
        switch (typeid){
            case 101://编辑精选
                MobclickAgent.onEvent(context, "um_event_recomment_editor");
                break;
            case 102://设置我的阅读偏好
                MobclickAgent.onEvent(context, "um_event_recommend_person");
                break;
            case 103://女生
                MobclickAgent.onEvent(context, "um_event_recommend__female");
                break;
            case 104://男生
                MobclickAgent.onEvent(context, "um_event_recommend_man");
                break;
            case 105://免费
                MobclickAgent.onEvent(context, "um_event_recommend_free");
                break;
            case 106:
                MobclickAgent.onEvent(context, "um_event_recommend_baijin");
                break;
            case 107://最新
                // This is the same event name that GridRecommendFragment sends on every book tap,
                // so the two are counted together.
                MobclickAgent.onEvent(context, "um_event_recommend_new");
                break;
        }
    }
}
