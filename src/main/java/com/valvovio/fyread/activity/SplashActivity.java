package com.valvovio.fyread.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.valvovio.fyread.R;
import com.valvovio.fyread.bookshelf.BookshelfFragment;
import com.valvovio.fyread.bookshelf.HomeFragment;
import com.valvovio.fyread.bookshelf.WelcomeFragment;
import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.lib.utils.PreferenceUtils;

/**
 * 启动页：第一次打开显示引导页（最后一页点击进入应用，见 WelcomeFragment），
 * 以后直接进入主界面：ly_content 里的书架与书城，由底部的 rbBookshelf / rbBookstore 切换。
 */
public class SplashActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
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
                    fragment.setLastPage(position == GUIDE_IMAGES.length - 1);
                    return fragment;
                }

                @Override
                public int getCount() {
                    return GUIDE_IMAGES.length;
                }
            });
            return;
        }
        setContentView(R.layout.activity_main);
        FragmentManager manager = getSupportFragmentManager();
        bookshelfFragment = manager.findFragmentByTag("bookshelf");
        homeFragment = manager.findFragmentByTag("home");
        if (bookshelfFragment == null) {
            bookshelfFragment = new BookshelfFragment();
            homeFragment = new HomeFragment();
            manager.beginTransaction().add(R.id.ly_content, bookshelfFragment, "bookshelf")
                    .add(R.id.ly_content, homeFragment, "home").hide(homeFragment).commit();
        }
        ((RadioGroup) findViewById(R.id.rg_main)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean bookshelf = checkedId == R.id.rbBookshelf;
        getSupportFragmentManager().beginTransaction()
                .hide(bookshelf ? homeFragment : bookshelfFragment)
                .show(bookshelf ? bookshelfFragment : homeFragment).commit();
    }
}
