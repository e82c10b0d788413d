/*
 * Runs the app's launch flow under Robolectric against a mock backend, and provides static helpers
 * that other tests import. The test goes from the guide to the bookshelf, the bookstore and the
 * month tab, printing each screen's visible text and saving PNGs when native graphics are on.
 * start resets the database and server and sets a session; waitFor spins the main looper until a
 * condition holds; row idles and then fetches a list row; started pops the next started intent.
 */
package com.valvovio.fyread;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.valvovio.fyread.activity.*;
import com.valvovio.fyread.database.DatabaseManagerTest;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.*;
import java.util.concurrent.Callable;

import backend.Backend;
import okhttp3.mockwebserver.MockWebServer;

/**
 * 应用的启动（README）：mvn -q test -Dtest=StartTest。启动替身服务器，以新安装运行清单里的启动页：
 * 引导页 → 书架 → 书城 → 包月，打印每屏的文字；原生图形能用时（Linux x86_64、macOS、Windows）存为 target/start/*.png。
 * 别的测试共用这里的 start、login、mainScreen、waitFor、row、started。
 */
@RunWith(StartTest.Runner.class)
public class StartTest {
    /**
     * Each triple is user id, token and user flag, in the order start applies them; the guest uses
     * flag "0".
     */
    public static final String[] READER = {"1001", "5f2b9c1e7a3d4b60", "1"};
    public static final String[] VIP = {"1002", "c84e1a07d2b95f31", "1"};
    public static final String[] GUEST = {"2001", "0d7f3a9b61e2c458", "0"};

    /** 原生图形只在能用的平台上打开，跑完还原 */
    public static class Runner extends RobolectricTestRunner {
        static {
            String arch = System.getProperty("os.arch");
            // Native graphics are used off Linux, or on Linux only on amd64 or x86_64; on Linux
            // aarch64, for example, the default stays.
            if (!System.getProperty("os.name").toLowerCase().contains("linux") || arch.equals("amd64") || arch.equals("x86_64")) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        public void run(RunNotifier notifier) {
            super.run(notifier);
            // Cleared after the run so later test classes in the same JVM do not inherit the
            // setting.
            System.clearProperty("robolectric.graphicsMode");
        }
    }

    /** 新安装向服务器注册得到游客；第一次打开是引导页，最后一页点击进入应用，以后直接进入主界面；书城的分类带着 tid、fid 打开 */
    @Test
    public void startsWithTheGuideThenTheMainScreen() throws Exception {
        DatabaseManagerTest.resetDatabase();
        MockWebServer server = Backend.start();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        FragmentActivity guide = launch(launcher);
        // Guest registration answers asynchronously, so the test waits until a user name exists.
        waitFor(() -> UserSession.getUserInfo().getUser_name() != null);
        show("1-guide", guide);
        guide.findViewById(R.id.iv_welcome).performClick();
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        String last = "android:switcher:" + R.id.vp_guide + ":2";
        waitFor(() -> guide.getSupportFragmentManager().findFragmentByTag(last) != null);
        assertFalse(guide.isFinishing());
        guide.getSupportFragmentManager().findFragmentByTag(last).getView().performClick();
        // Tapping the last page must finish the guide and record first_open.
        assertTrue(guide.isFinishing() && PreferenceUtils.getBoolean(app(), "first_open"));

        // started() pops the intent the guide launched; running it opens the main screen.
        FragmentActivity main = launch(started());
        waitFor(() -> main.findViewById(R.id.tv_book_name) != null && main.findViewById(R.id.iv_signin).isShown());
        show("2-bookshelf", main);
        main.findViewById(R.id.rbBookstore).performClick();
        waitFor(() -> main.findViewById(R.id.ly_first_boyclassify) != null);
        show("3-bookstore", main);
        main.findViewById(R.id.ly_fourth_girlclassify).performClick();
        Intent category = started();
        assertEquals("android.intent.action.fyread_category_detail", category.getAction());
        // tid and fid are joined with a space so a single assertion checks both.
        assertEquals("0 104", category.getStringExtra("booktypetid") + " " + category.getStringExtra("booktypefid"));
        ((ViewPager) main.findViewById(R.id.tab_vp)).setCurrentItem(2, false);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("完本精选"));
        show("4-month", main);
        String guest = ((TextView) main.findViewById(R.id.tv_username)).getText().toString();
        System.out.println("   tv_username: " + guest);
        assertEquals("游客" + UserSession.getUserId(), guest);
        // A second launch, with first_open already set, must not show the guide pager.
        assertNull(launch(launcher).findViewById(R.id.vp_guide));
        server.shutdown();
    }

    private FragmentActivity launch(Intent intent) throws Exception {
        // Needs an explicit intent, because the activity class is taken from its component.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return (FragmentActivity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** 打印一屏上看得见的文字；能画图时存成 PNG */
    private void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ":" + texts(root));
        // Only when the Runner switched native graphics on; otherwise only the text is printed.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start/" + name + ".png");
            // Creates target/start on first use.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   " + file.getAbsolutePath());
        }
    }

    public static String texts(View view) {
        // Depth-first over the tree, collecting only shown TextViews, each prefixed with a space;
        // a shown "书架" next to a hidden label yields " 书架".
        String text = view instanceof TextView && view.isShown() ? " " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += texts(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /** 新的数据库与服务器，以 user（id、签名、登录标志）的身份 */
    public static MockWebServer start(String[] user) throws Exception {
        DatabaseManagerTest.resetDatabase();
        MockWebServer server = Backend.start();
        // Session values must be set after init, in the id, token, flag order of the user arrays.
        UserSession.init(app());
        UserSession.setUserId(user[0]);
        UserSession.setToken(user[1]);
        UserSession.setUserFlag(user[2]);
        return server;
    }

    /** 在登录页以 user、password 登录 */
    public static LoginActivity login(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 主界面（引导页已看过） */
    public static SplashActivity mainScreen() {
        // Marks the guide as seen so the splash screen goes straight to the main screen.
        PreferenceUtils.putBoolean(app(), "first_open", true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** 网络结果贴到主线程：一边运行主线程一边等 */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        // Checks once before sleeping, then up to 1500 rounds of 20 ms sleep plus a main-looper
        // idle, about 30 seconds, before it fails.
        for (int i = 0; i < 1500 && !ok; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            ok = done.call();
        }
        assertTrue("timed out", ok);
    }

    public static View row(RecyclerView list, int position) {
        // Idles first so pending layout creates the row; an unlaid row gives a null holder and
        // throws here.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent started() {
        // Each call consumes one started intent and returns null when none is left.
        return shadowOf(app()).getNextStartedActivity();
    }
}
