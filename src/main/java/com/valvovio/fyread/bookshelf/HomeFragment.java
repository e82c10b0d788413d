/*
 * Hosts the store home screen: a search entry plus three tab pages in a ViewPager linked to a
 * TabLayout. initData fills parallel title and fragment lists, and initViews builds a pager
 * adapter that reads those lists. Both search views open the search screen.
 */
package com.valvovio.fyread.bookshelf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.activity.SearchHomeActivity;
import com.valvovio.fyread.bookstore.recommend.BookRecommendFragment;
import com.valvovio.fyread.comment.base.BaseBindingFragment;
import com.valvovio.fyread.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城首页：搜索框与标签页（推荐、分类、包月）。
 */
public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * tabs and titles stay index-aligned, so entry i of each list describes page i.
     */
    private final List<Fragment> tabs = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Clearing first stops a repeated initData from appending a second set of tabs.
        tabs.clear();
        titles.clear();
        // Call order sets tab order: recommend, then type, then month.
        addTab(R.string.home_tab_recommend, new BookRecommendFragment());
        addTab(R.string.home_tab_type, new NewBookTypeFragment());
        addTab(R.string.home_tab_month, new MonthFragment());
    }

    private void addTab(int title, Fragment fragment) {
        titles.add(getString(title));
        tabs.add(fragment);
    }

    @Override
    protected void initViews() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.tabViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Tab labels come from getPageTitle, and so from the titles list.
        binding.tabLayout.setupWithViewPager(binding.tabViewPager);
    }

    @Override
    protected void initListener() {
        binding.titleSearchLayout.setOnClickListener(this);
        binding.searchText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SearchHomeActivity.start(getActivity());
    }
}
