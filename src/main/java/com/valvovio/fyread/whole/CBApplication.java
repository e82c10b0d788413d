/*
 * Sets up process-wide state as the app starts: multidex support in attachBaseContext, then in
 * onCreate the channel number, MiPush, banners, recommendation fragments, the user session and the
 * reading module. Push registration runs only in the main process, found by matching this pid and
 * the package name, while the silent push logger is set in every process. The static methods give
 * other classes one shared route to the user data held by UserSession, plus a plugin flag that
 * defaults to false.
 */
package com.valvovio.fyread.whole;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.valvovio.fyread.R;
import com.valvovio.fyread.banner.manager.BannerManager;
import com.valvovio.fyread.comment.CommentConfig;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.entity.UserInfo;
import com.valvovio.fyread.lib.utils.ChannelUtils;
import com.valvovio.fyread.reading.ReadingAppGlobal;
import com.valvovio.fyread.recomment.lib.RecommendFragmentFactory;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.Logger;

import java.util.List;

public class CBApplication extends Application {
    /**
     * Application context kept for static access; it stays null until onCreate runs.
     */
    public static Context mContext;
    private static boolean pluginStatue;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must come after super.attachBaseContext, since it needs the base
        // context, and before onCreate, so classes in secondary dex files can load once onCreate
        // touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();
        // The same channel number feeds both CommentConfig calls, the second also getting the
        // channels string resource.
        String channelNo = ChannelUtils.getChannelNo(getApplicationContext());
        CommentConfig.setChannelNo(channelNo);//设置渠道号

        CommentConfig.setChannel(mContext.getString(R.string.channels), channelNo);

        initXiaoMiPush();
        BannerManager.init();

        RecommendFragmentFactory.registerAll();
        UserSession.init(this);

        ReadingAppGlobal.setBookPath("/FYBook");
        ReadingAppGlobal.init(getApplicationContext());
    }



    /**
     * 初始化小米推送
     */
    private void initXiaoMiPush(){
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        // Every callback is empty, so MiPush log output is discarded; this runs even when
        // registration was skipped.
        LoggerInterface newLogger = new LoggerInterface() {
            public void setTag(String s) {
            }
            @Override
            public void log(String log, Throwable t) {
            }
            @Override
            public void log(String content) {
            }
        };
        Logger.setLogger(this, newLogger);
    }

    /**
     * True only if this pid's entry has exactly the package name as its process name; a process
     * named "com.valvovio.fyread:x" gets false, as does an empty list.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each static user accessor below forwards straight to UserSession with no extra logic, so
     * reads and writes made here and through UserSession see the same values.
     */
    public static void setmUserInfo(UserInfo mUserInfo) {
        UserSession.setUserInfo(mUserInfo);
    }


    public static UserInfo getmUserInfo() {
        return UserSession.getUserInfo();
    }


    public static String getCurrentUserId(){
        return UserSession.getUserId();
    }

    public static void setUserId(String strUserId){
        UserSession.setUserId(strUserId);
    }

    public static String getUserSignKey(){
        return UserSession.getToken();
    }

    public static void setUserSignKey(String strUserSignKey){
        UserSession.setToken(strUserSignKey);
    }

    public static String getMd5UserSignKey(){
        return UserSession.getMd5UserSignKey();
    }

    public static String getUserFlag(){
        return UserSession.getUserFlag();
    }

    public static void setUserFlag(String userFlagString){
        UserSession.setUserFlag(userFlagString);
    }

    /**
     * Both arguments pass through unchanged; how the amount is applied is left to UserSession.
     */
    public static void changeUserMoney(int money,boolean isadd){
        UserSession.changeUserMoney(money, isadd);
    }

    public static boolean isPluginStatue() {
        return pluginStatue;
    }

    public static void setPluginStatue(boolean pluginStatue) {
        CBApplication.pluginStatue = pluginStatue;
    }

    public static boolean isLogin() {
        // Only a flag of exactly "0" counts as logged out; any other flag value counts as logged
        // in.
        return !getUserFlag().equals("0");
    }
}
