/*
 * Entry screen with two modes, chosen by the "first_open" preference. One mode is a guide pager
 * with three pages. The other is the main screen, holding bookshelf and bookstore fragments that a
 * radio group switches between. initData registers a new user when UserSession has no id (tag 0),
 * or else fetches user info (tag 1). After registration, onApiSuccess stores the session and
 * chains the info request. Only the main mode creates the fragments and sets the radio listener,
 * so onCheckedChanged relies on both fragments existing.
 */
package com.valvovio.fyread.activity;

import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.valvovio.fyread.R;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.api.UserInfoApi;
import com.valvovio.fyread.bookshelf.BookshelfFragment;
import com.valvovio.fyread.bookshelf.HomeFragment;
import com.valvovio.fyread.bookshelf.WelcomeFragment;
import com.valvovio.fyread.comment.activity.BaseNetActivity;
import com.valvovio.fyread.comment.entity.BaseDataEntity;
import com.valvovio.fyread.comment.http.ApiFactory;
import com.valvovio.fyread.entity.RegisterInfo;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.entity.UserInfo;
import com.valvovio.fyread.lib.utils.PreferenceUtils;

/**
 * 启动页：第一次打开显示引导页（最后一页点击进入应用，见 WelcomeFragment），
 * 以后直接进入主界面：ly_content 里的书架与书城，由底部的 rbBookshelf / rbBookstore 切换。
 * 新安装先向服务器注册得到用户，每次启动都取一次用户信息。
 */
public class SplashActivity extends BaseNetActivity<ApiService> implements RadioGroup.OnCheckedChangeListener {
    /**
     * The guide's page count and order follow this array, and its last entry becomes the page that
     * enters the app.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    private Fragment bookshelfFragment;
    private Fragment homeFragment;

    @Override
    protected void initViews() {
        if (!PreferenceUtils.getBoolean(this, "first_open")) {
            setContentView(R.layout.activity_guide);
            ((ViewPager) findViewById(R.id.vp_guide)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    WelcomeFragment fragment = WelcomeFragment.newInstance(GUIDE_IMAGES[position]);
                    // With three images, only position 2 is marked as the last page.
                    fragment.setLastPage(position == GUIDE_IMAGES.length - 1);
                    return fragment;
                }

                @Override
                public int getCount() {
                    return GUIDE_IMAGES.length;
                }
            });
            // Guide mode stops here, so no fragments or radio listener are set up.
            return;
        }
        setContentView(R.layout.activity_main);
        FragmentManager manager = getSupportFragmentManager();
        // Looks the fragments up by tag first, so a recreated activity reuses the restored
        // fragments instead of adding duplicates.
        bookshelfFragment = manager.findFragmentByTag("bookshelf");
        homeFragment = manager.findFragmentByTag("home");
        // Only bookshelf is checked, because both fragments are always added together in one
        // transaction.
        if (bookshelfFragment == null) {
            bookshelfFragment = new BookshelfFragment();
            homeFragment = new HomeFragment();
            // home starts hidden so the bookshelf shows first, and the tags match the lookups
            // above.
            manager.beginTransaction().add(R.id.ly_content, bookshelfFragment, "bookshelf")
                    .add(R.id.ly_content, homeFragment, "home").hide(homeFragment).commit();
        }
        ((RadioGroup) findViewById(R.id.rg_main)).setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // An empty id means no user yet: register with the device id. The tag 0 reply then chains
        // loadUserInfo.
        if (UserSession.getUserId().isEmpty()) {
            String devid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            request(0, api.register(devid, "1", UserSession.getToken()));
        } else {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // Uses a separate UserInfoApi instance from ApiFactory instead of the activity's api, and
        // passes fixed "1" and "4.0" arguments.
        request(1, ApiFactory.create(UserInfoApi.class).getUserInfo(UserSession.getUserId(), UserSession.getToken(), "1", "4.0"));
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
        // Tag 0 is the registration reply, wrapped in BaseDataEntity. Every other tag is the
        // UserInfo itself.
        if (tag == 0) {
            RegisterInfo info = ((BaseDataEntity<RegisterInfo>) content).getData();
            UserSession.setUserId(info.getUser_id());
            UserSession.setToken(info.getUser_sign());
            UserSession.setUserFlag(info.getFlag());
            loadUserInfo();
        } else {
            UserSession.setUserInfo((UserInfo) content);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rbBookshelf shows the home fragment and hides the bookshelf.
        boolean bookshelf = checkedId == R.id.rbBookshelf;
        getSupportFragmentManager().beginTransaction()
                .hide(bookshelf ? homeFragment : bookshelfFragment)
                .show(bookshelf ? bookshelfFragment : homeFragment).commit();
    }
}
