/*
 * Shows the monthly-subscription page of the book store: a header with the current user's avatar,
 * name, membership badge and purchase tips, followed by four recommendation sections filled from
 * one getMonthVip response. initData starts the first load under tag -1, while pull-to-refresh and
 * the error-page retry send the same request under tag -4. onApiSuccess hands either result to
 * showRecommendResult, and onApiFailure swaps the content for the network-error view.
 * recommendList is the state shared by the result handler and the four section methods, which read
 * its entries 0 to 3 by position. initViews fills the header through updateUserInfo from the user
 * data held by CBApplication.
 */
package com.valvovio.fyread.bookshelf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.activity.LoginActivity;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.base.BaseFragment;
import com.valvovio.fyread.databinding.FragmentMonthBinding;
import com.valvovio.fyread.entity.BookRecommendIndex;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.lib.utils.ToastUtils;
import com.valvovio.fyread.recomment.lib.BookRecommendData;
import com.valvovio.fyread.recomment.lib.RecommendFragmentFactory;
import com.valvovio.fyread.recomment.lib.RecommendSectionFragment;
import com.valvovio.fyread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

public class MonthFragment extends BaseFragment<ApiService, FragmentMonthBinding> implements View.OnClickListener {

    /**
     * Recommendation sections in server order. Positions 0 to 3 feed the four containers, so every
     * successful response must carry at least four entries, or LinkedList.get throws
     * IndexOutOfBoundsException.
     */
    private LinkedList<BookRecommendData> recommendList;

    @Override
    public void onApiSuccess(int tag, Object data) {
        // The cast assumes every request of this fragment returns a BookRecommendIndex; both tag
        // -1 and tag -4 come from getMonthVip.
        showRecommendResult(tag, (BookRecommendIndex) data);           //处理推荐结果
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
        // 加载失败：显示网络错误页面，点击重试
        binding.swipeRefresh.setRefreshing(false);
        // Hiding contentLayout as well as stopping the spinner leaves only the error view, whose
        // click listener from initViews offers the retry.
        binding.contentLayout.setVisibility(View.GONE);
        binding.neterrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month;
    }

    @Override
    protected void initData() {
        // The list must exist before loadData, because the success handler adds to it.
        recommendList = new LinkedList<>();
        loadData();
    }

    @Override
    protected void initViews() {
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        updateUserInfo();
        // A pull goes to refreshData, which sends tag -4 so the handler replaces the list and
        // stops this spinner.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Only the error view gets its click listener here; the buy buttons get theirs in
        // updateUserInfo, depending on the membership type.
        binding.neterrorLayout.setOnClickListener(this);
    }

    @Override
    protected void reportPageEvent() {
        MobclickAgent.onEvent(getActivity(), "um_event_bookstore_monthly");     //友盟统计
    }

    @Override
    public int getTabIndex() {
        return 0;
    }

// ------------------------------------------	BEGIN HTTP MONTH VIP PART	------------------------------------

    /**
     * 包月数据
     */
    protected void loadData() {
        // Hides both the content and the error view while the request runs; showContent or
        // onApiFailure later reveals one of them.
        showLoading();           //显示加载动画
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Tag -1 sends the result to the appending branch of showRecommendResult; the final true
        // is the only argument that differs from refreshData, which passes false.
        request(-1, api.getMonthVip(
                UserSession.getUserId(), UserSession.getToken(), "1", "4.0"), true);
    }

    /**
     * -1 -> 首次加载
     * -4 -> 刷新，替换已有数据
     */
    public void showRecommendResult(int tag, BookRecommendIndex vo) {
        // Tags other than -1 and -4 match no case and change nothing.
        switch (tag) {
            case -1:
                // Adds without clearing; only the entries at positions 0 to 3 reach the screen.
                recommendList.addAll(vo.getData().getList());
                showFirstRecommend();
                showSecondRecommend();
                showThirdRecommend();
                showFourthRecommend();
                showContent();
                break;
            case -4:
                // Clearing first makes positions 0 to 3 belong to the new response; without it the
                // sections would be rebuilt from the old entries.
                recommendList.clear();
                recommendList.addAll(vo.getData().getList());
                showFirstRecommend();
                showSecondRecommend();
                showThirdRecommend();
                showFourthRecommend();
                // Stops the spinner a pull started; the first-load branch does not call this.
                binding.swipeRefresh.setRefreshing(false);
                showContent();
                break;

        }
    }

    /**
     * 显示内容
     */
    public void showContent() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.neterrorLayout.setVisibility(View.GONE);
    }

    /**
     * 显示等待页面
     */
    public void showLoading() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.neterrorLayout.setVisibility(View.GONE);
    }

    //刷新包月数据
    private void refreshData() {
        // Tag -4 makes showRecommendResult clear the list before adding the new entries and stop
        // the refresh spinner.
        request(-4, api.getMonthVip(
                UserSession.getUserId(), UserSession.getToken(), "1", "4.0"), false);
    }
// ------------------------------------------	END HTTP MONTH VIP PART	------------------------------------

    /**
     * 显示第一个推荐区数据
     */
    private void showFirstRecommend() {
        BookRecommendData data = recommendList.get(0);
        // The ui_type is written into the shared entry before the factory builds the section from
        // it: 1005 here, 1004 for the second and third sections and 1001 for the fourth.
        data.setUi_type(1005);              //设置推荐区样式显示
        // A section without a book list is skipped, so its container keeps whatever fragment it
        // already held, or stays empty on the first load.
        if (data.getBooklist() != null) {
            RecommendSectionFragment fragment = RecommendFragmentFactory.createFragment(data);
            // replace swaps out any section an earlier load placed in this container, so repeated
            // refreshes do not stack fragments.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.item_first_bookrecommend, fragment);
            transaction.commit();
        }
    }

    /**
     * 显示第二个推荐区数据
     */
    private void showSecondRecommend() {
        // Same steps as the first section, for position 1 with ui_type 1004.
        BookRecommendData data = recommendList.get(1);
        data.setUi_type(1004);              //设置推荐区样式显示
        if (data.getBooklist() != null) {
            RecommendSectionFragment fragment = RecommendFragmentFactory.createFragment(data);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.item_second_bookrecommend, fragment);
            transaction.commit();
        }
    }


    /**
     * 显示第三个推荐区数据
     */
    private void showThirdRecommend() {
        BookRecommendData data = recommendList.get(2);
        data.setUi_type(1004);              //设置推荐区样式显示
        if (data.getBooklist() != null) {
            RecommendSectionFragment fragment = RecommendFragmentFactory.createFragment(data);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.item_third_bookrecommend, fragment);
            transaction.commit();
        }
    }


    /**
     * 显示第四个推荐区数据
     */
    private void showFourthRecommend() {
        BookRecommendData data = recommendList.get(3);
        data.setUi_type(1001);              //设置推荐区样式显示
        if (data.getBooklist() != null) {
            RecommendSectionFragment fragment = RecommendFragmentFactory.createFragment(data);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.item_fourth_recommend, fragment);
            transaction.commit();
        }
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo() {
        // The avatar is loaded whether or not the user is logged in; only the name line differs
        // between the two states.
        ImageLoader.loadAvatar(CBApplication.getmUserInfo().getUser_image(), binding.userPortrait);
        if (CBApplication.isLogin()) {
            binding.userNameText.setText(CBApplication.getmUserInfo().getUser_name());
        } else {
            // Guests see the stored name wrapped in the temporary_User format string.
            binding.userNameText.setText(getString(R.string.temporary_User,
                    CBApplication.getmUserInfo().getUser_name()));
        }
        // The literal string "false" means there is no expiry time to show; any other value is
        // formatted into buy_month_vip_time. getVip_time and getVip_type must not return null,
        // since equals is called on them.
        if (!CBApplication.getmUserInfo().getVip_time().equals("false")) {
            binding.vipTimeText.setText(getActivity().getString(R.string.buy_month_vip_time,
                    CBApplication.getmUserInfo().getVip_time()));
        }
        // Types "1" and "2" differ only in the badge drawable. Both show monthTipsLayout1 and wire
        // buyMonthText1, while every other value, including an empty one, falls through to the
        // non-member tips.
        if (CBApplication.getmUserInfo().getVip_type().equals("1")) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.month_vip_sign);
            // setCompoundDrawables draws the drawable at its own bounds, so they are set to its
            // minimum size first; with the default empty bounds the badge would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.userNameText.setCompoundDrawables(null, null, drawable, null);
            // A 6 dp gap between the name and the badge, converted to pixels for the screen
            // density.
            binding.userNameText.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(), 6.0F));
            binding.monthTipsLayout1.setVisibility(View.VISIBLE);
            binding.buyMonthText1.setOnClickListener(this);
            binding.monthTipsLayout2.setVisibility(View.GONE);
        } else if (CBApplication.getmUserInfo().getVip_type().equals("2")) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.year_vip_sign);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.userNameText.setCompoundDrawables(null, null, drawable, null);
            binding.userNameText.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(), 6.0F));
            binding.monthTipsLayout1.setVisibility(View.VISIBLE);
            binding.buyMonthText1.setOnClickListener(this);
            binding.monthTipsLayout2.setVisibility(View.GONE);
        } else {
            binding.monthTipsLayout1.setVisibility(View.GONE);
            binding.monthTipsLayout2.setVisibility(View.VISIBLE);
            // Non-members get the listener on buyMonthText2 instead; in onClick both buttons lead
            // to the same purchase or login path.
            binding.buyMonthText2.setOnClickListener(this);
            String tipStr = "开通包月服务可无限量阅读书城包月库<b>" +
                    "<font color='#61b0ff'>(带有包月标识)</font></b>的作品，阅读非包月作品，需要书币购买。" +
                    "<br>包月服务自开通成功之日起有效，不自动续订，不支持退订，不支持转换。<br>";
            // Html.fromHtml turns the b, font color and br tags into styled spans, giving a bold
            // colored phrase and line breaks.
            binding.monthTipsText1.setText(Html.fromHtml(tipStr));
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {            //处理事件
            case R.id.Neterror:
                // Retry only when a connection exists. It shows the loading state and fetches
                // again with tag -4, which also clears the list.
                if (NetworkUtils.isConnected(getActivity())) {
                    showLoading();                                              //显示加载动画
                    refreshData();                                              //重新加载
                } else {
                    ToastUtils.show(R.string.network_tips);             //提示网络不通
                }
                break;
            case R.id.tv_buy_month1:
                // Logged-in users go to the purchase screen through an implicit intent with a
                // custom action string; guests are sent to login and shown why.
                if (CBApplication.isLogin()) {
                    getActivity().startActivity(new Intent("android.intent.action.fyread_mine_month"));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    ToastUtils.show(getString(R.string.must_login_tips2));    //提示登录
                }
                break;
            case R.id.tv_buy_month2:
                if (CBApplication.isLogin()) {
                    getActivity().startActivity(new Intent("android.intent.action.fyread_mine_month"));
                } else {
                    // Same guest path as tv_buy_month1, but reached through LoginActivity.start
                    // instead of an Intent built here.
                    LoginActivity.start(getActivity());
                    ToastUtils.show(getString(R.string.must_login_tips2));   //提示登录
                }
                break;
        }
    }
}
