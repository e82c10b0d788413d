/*
 * Shows the bookstore's recommend tab: a header with channel buttons, a banner, one fragment per
 * recommended section above a list, and a search bar that tints as the app bar collapses. Requests
 * go through getBookRecommendDatas. Responses arrive through onListLoaded or onApiSuccess and meet
 * in onRecommendLoaded, which branches on the tag. Tag -1 sets up the adapter, the banner and the
 * section fragments. Tag -4 clears the stored sections and updates the existing fragments.
 * recommendDatas and sectionFragments are shared by both paths, and initViews must run before any
 * listener setup or response handling, since those read headBinding and the collections it
 * creates.
 */
package com.valvovio.fyread.bookstore.recommend;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valvovio.fyread.R;
import com.valvovio.fyread.adapter.RecommendAdapter;
import com.valvovio.fyread.activity.SearchHomeActivity;
import com.valvovio.fyread.banner.BannerFragment;
import com.valvovio.fyread.banner.BannerInfo;
import com.valvovio.fyread.bookstore.api.IBookstoreApi;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.databinding.BookRecommendBinding;
import com.valvovio.fyread.databinding.BookRecommendHeadBinding;
import com.valvovio.fyread.entity.BookRecommend;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.lib.utils.PreferenceUtils;
import com.valvovio.fyread.lib.utils.ToastUtils;
import com.valvovio.fyread.recomment.lib.BookRecommendData;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;
import com.valvovio.fyread.recomment.lib.RecommendFragmentFactory;
import com.valvovio.fyread.recomment.lib.RecommendSectionFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BookRecommendFragment extends BaseListFragment<IBookstoreApi, BookRecommend, BookRecommendBinding> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, ApiListener {

    /**
     * Created in createAdapter, which registers this fragment as the view event listener, so item
     * clicks reach onViewEvent.
     */
    private RecommendAdapter adapter;
    /**
     * Header inflated in initViews; it holds the channel buttons and the sectionContainer that
     * receives one container per section.
     */
    BookRecommendHeadBinding headBinding;
    /**
     * Points at the container most recently built by createSectionLayout.
     */
    FrameLayout sectionLayout = null;
    /**
     * Filled from the first-load response and handed to BannerFragment as a parcelable list.
     */
    private ArrayList<BannerInfo> banners;
    /**
     * Sections from responses, appended by bindRecommendData; the refresh path clears it first.
     */
    private LinkedList<BookRecommendData> recommendDatas;
    /**
     * One fragment per built section, matched by type id on refresh; whether it is empty also
     * picks the retry tag in onClick.
     */
    ArrayList<RecommendSectionFragment> sectionFragments = new ArrayList<>();
    private Context context;
    /**
     * Set on the first refresh response and nothing here resets it, so later binds take the update
     * branch of renderSections.
     */
    private boolean isRefreshing = false;
    /**
     * True once initViews has run, which onResumeLoad checks.
     */
    private boolean initialized;
    private boolean firstLoad = true;

    /**
     * Casts the list entity to BookRecommend and routes it to onRecommendLoaded; an entity of
     * another type fails the cast with ClassCastException.
     */
    @Override
    public void onListLoaded(int apiTag, BaseListEntity entity) {
        onRecommendLoaded(apiTag, (BookRecommend) entity);
    }

    /**
     * Takes the same path as onListLoaded, so both callbacks share one handler.
     */
    @Override
    public void onApiSuccess(int apiTag, Object object) {
        onRecommendLoaded(apiTag, (BookRecommend) object);
    }

    /**
     * Reached from the adapter's click events; the data is expected to be a BookRecommendInfo.
     */
    @Override
    public void onViewEvent(View view, Object data) {
        onRecommendBookClick(view, (BookRecommendInfo) data);
    }

    /**
     * super runs first so binding and recyclerView exist. The factory is registered before
     * renderSections asks it for fragments, and context is set before recordEvents uses it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // The content layout is passed only for layout params (attach is false), since the view is
        // then attached as the recycler's header.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_bookrecommend_headview, binding.contentLayout, false);
        recyclerView.setHeaderView(headBinding.getRoot());
        RecommendFragmentFactory.registerAll();
        context = getActivity();
        banners = new ArrayList<>();
        recommendDatas = new LinkedList<>();
        initialized = true;

        recordEvents();
    }

    /**
     * Sends three analytics events per call: one always, one chosen by the newuser_first
     * preference and one chosen by the session's new-user flag.
     */
    private void recordEvents() {
        MobclickAgent.onEvent(context, "um_event_bookstore");
        if (PreferenceUtils.getBoolean(context, "newuser_first")) {
            MobclickAgent.onEvent(context, "um_event_first_bookstore");
        } else {
            MobclickAgent.onEvent(context, "um_event_times_bookstore");
        }
        if (UserSession.isNewUser()) {
            MobclickAgent.onEvent(context, "um_event_new_bookstore");
        } else {
            MobclickAgent.onEvent(context, "um_event_old_bookstore");
        }
    }

    /**
     * The enable flag goes to request unchanged.
     */
    @Override
    public void loadData(int apiTag, boolean enable) {
        // Paged loads use the current pageNum; refreshData always asks for page 1.
        request(apiTag, api.getBookRecommendDatas(UserSession.getUserId(), UserSession.getToken(), pageNum), enable);
    }

    /**
     * Builds a new adapter over the base list's dataList each call; the first-load branch of
     * onRecommendLoaded installs it.
     */
    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new RecommendAdapter(getActivity(), dataList);
        adapter.setViewEventListener(this);
        return adapter;
    }

    /**
     * Opens book detail through an implicit action intent, passing the book id as a String extra
     * under "bookid".
     */
    public void onRecommendBookClick(View view, BookRecommendInfo data) { //书籍的点击
        MobclickAgent.onEvent(getActivity(), "um_event_recommend_finish");
        Intent intent = new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    /**
     * The empty body means hiding or showing this fragment triggers no reload here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        // After the base resume handling, clears firstLoad once views exist.
        if (initialized) {
            if (firstLoad) {
                firstLoad = false;
            }
        }
    }

    /**
     * Tag -1 is the first load and tag -4 the refresh used by refreshData and the retry; any other
     * tag skips both branches. Every tag then reaches the base list handling.
     */
    public void onRecommendLoaded(int apiTag, BookRecommend recommend) {
        switch (apiTag) {
            case -4:
                isRefreshing = true;
                // bindRecommendData appends, so clearing first keeps refreshed sections from
                // doubling the stored list.
                recommendDatas.clear();
                bindRecommendData(recommend, isRefreshing);
                binding.refreshLayout.setRefreshing(false);
                showContent();
                break;
            case -1:
                // 内容区先显示：横幅和栏目的容器要在放入 fragment 之前完成布局
                showContent();
                //初始化recyclerView和banners
                recyclerView.setAdapter(createAdapter());
                recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                // Appends to the existing banner list rather than replacing it.
                banners.addAll(recommend.getBanner());
                BannerFragment bannerFragment = new BannerFragment();
                Bundle data = new Bundle();
                data.putParcelableArrayList("BANNER_KEY", banners);
                bannerFragment.setArguments(data);
                //banner替换成fragment
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Puts the banner fragment into the bannerfragment container; committing allowing
                // state loss lets the commit go through even after the state has been saved.
                transaction.replace(R.id.bannerfragment, bannerFragment);
                transaction.commitAllowingStateLoss();

                bindRecommendData(recommend, isRefreshing);
                break;

        }
        // Runs for every tag after the branch above, so the base class does its own list
        // bookkeeping with the same entity.
        super.onListLoaded(apiTag, recommend);
    }

    /**
     * Always requests page 1 under tag -4, so its response clears the stored sections and updates
     * the fragments in place.
     */
    public void refreshData() {
        request(-4, api.getBookRecommendDatas(UserSession.getUserId(),
                UserSession.getToken(), 1), true);
    }

    /**
     * A null list adds nothing, but the stored sections are still rendered again and their
     * booklists reshuffled.
     */
    private void bindRecommendData(BookRecommend recommend, boolean isRefresh) {
        List<BookRecommendData> recommendDataList = recommend.getList();
        if (recommendDataList != null) {
            recommendDatas.addAll(recommendDataList);
        }
        renderSections(isRefresh);
        // Stops the pull-to-refresh spinner after every bind, including the first load.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Sections with a null or empty booklist are skipped. When isRefresh is false, a container and a
     * fragment are built per section. When it is true, a section updates the fragment with the
     * same type id.
     */
    private void renderSections(boolean isRefresh) {
        // Walks every stored section, not only those from the latest response.
        for (BookRecommendData recommendData : recommendDatas) {
            if (recommendData.getBooklist() != null && recommendData.getBooklist()
                    .size() > 0) {
                // Shuffles the response's booklist in place, so the book order changes on each
                // render.
                Collections.shuffle(recommendData.getBooklist());
                if (!isRefresh) {
                    // The container is added before the transaction so the view id it targets
                    // exists in the header.
                    headBinding.sectionContainer.addView(createSectionLayout(recommendData));
                    RecommendSectionFragment fragment = RecommendFragmentFactory.createFragment
                            (recommendData);
                    sectionFragments.add(fragment);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // The section's type id doubles as its container's view id, as set in
                    // createSectionLayout.
                    transaction.replace(recommendData.getType_id(), fragment);
                    transaction.commit();
                } else {
                    if (sectionFragments.size() > 0) {
                        for (int i = 0; i < sectionFragments.size(); i++) {
                            RecommendSectionFragment frag = sectionFragments.get(i);
                            // Only the first fragment with a matching type id is updated. A
                            // refreshed section with no matching fragment gets no new container.
                            // When the list is empty, the nested build creates every section, and
                            // later loop iterations then find fragments and update them.
                            if (frag.getTypeId() == recommendData.getType_id()) {
                                frag.updateData(recommendData);
                                break;
                            }
                        }
                    } else {
                        // no sections built yet, so build them instead of updating
                        renderSections(false);
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the sectionLayout field with the new container.
     */
    private FrameLayout createSectionLayout(BookRecommendData recommendData) {
        sectionLayout = new FrameLayout(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container spans the full width, wraps its height and gets a 10dp top margin
        // converted to pixels.
        params.setMargins(0, DensityUtils.dpToPx(getActivity(), 10.0f), 0, 0);
        sectionLayout.setLayoutParams(params);
        // Gives the container the section's type id so the fragment transaction can find it.
        sectionLayout.setId(recommendData.getType_id());
        return sectionLayout;
    }

    /**
     * Dispatches on view id; the girl and boy channel buttons share one action and differ only in
     * the "type" extra, 0 or 1.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_search:
                SearchHomeActivity.start(getActivity());
                MobclickAgent.onEvent(getActivity(), "um_event_home_search");
                break;
            case R.id.tv_rank:
                MobclickAgent.onEvent(getActivity(), "um_event_bookstore_rank_click");
                intent = new Intent("android.intent.action.fyread_rank");
                startActivity(intent);
                break;
            case R.id.tv_girlchannel:
                MobclickAgent.onEvent(getActivity(), "um_event_bookstore_female");
                intent = new Intent("android.intent.action.fyread_man_channel");
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_boychannel:
                MobclickAgent.onEvent(getActivity(), "um_event_bookstore_man");
                intent = new Intent("android.intent.action.fyread_man_channel");
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_finish:
                intent = new Intent("android.intent.action.fyread_finish_channel");
                startActivity(intent);
                break;
            case R.id.tv_endbook:
                MobclickAgent.onEvent(getActivity(), "um_event_bookstore_free");
                intent = new Intent("android.intent.action.fyread_free_book");
                startActivity(intent);
                break;
            case R.id.Neterror:
                // Retries only when connected, from page 1: through the first-load path (-1) while
                // no section is built, else through the refresh path (-4), which updates them.
                if (NetworkUtils.isConnected(context)) {
                    // Hides both the content and the error view while the retry is in flight.
                    showNetworkError();
                    request(sectionFragments.isEmpty() ? -1 : -4, api.getBookRecommendDatas(UserSession.getUserId(), UserSession.getToken(), 1), false);
                } else {
                    ToastUtils.show(R.string.network_tips);
                }
                break;
        }
    }

    /**
     * Shows the error view only when the failed request was for page 1; failures on later pages
     * leave the content visible before the base class handles them.
     */
    @Override
    public void onApiFailure(int apiTag, int code, String errorMsg) {
        if (pageNum == 1) {
            showLoadError();
        }
        super.onApiFailure(apiTag, code, errorMsg);
    }

    public void showContent() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.netErrorView.setVisibility(View.GONE);
    }

    public void showNetworkError() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.netErrorView.setVisibility(View.GONE);
    }

    public void showLoadError() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.netErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getListType() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookrecommend;
    }

    /**
     * Reads headBinding, so it needs initViews to have run first.
     */
    @Override
    protected void initListener() {
        super.initListener();
        headBinding.tvBoychannel.setOnClickListener(this);
        headBinding.tvGirlchannel.setOnClickListener(this);
        headBinding.tvEndbook.setOnClickListener(this);
        headBinding.tvRank.setOnClickListener(this);
        headBinding.tvFinish.setOnClickListener(this);
        // Tapping the error view triggers the retry in onClick.
        binding.netErrorView.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        // listen to the app bar's scroll offset
        binding.appBarLayout.addOnOffsetChangedListener(this);

    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded. Pull-to-refresh is enabled only then.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        binding.refreshLayout.setEnabled(verticalOffset == 0);
        //滑动的距离和阈值的比例
        float fraction = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
        // Example: range 300, offset -150 gives fraction 0.5, so the top bar shows primary color at
        // half its alpha. With range 0 the fraction is NaN and the alpha becomes 0.
        int color = getResources().getColor(R.color.colorPrimary);
        binding.topBar.setBackgroundColor(blendColor(color, fraction));

        // Fully collapsed (offset magnitude equals the scroll range) uses the grey box with a
        // white icon and hint. Any other offset uses the white box, grey icon and light grey hint.
        // A range of 0 at offset 0 also counts as collapsed.
        if (Math.abs(verticalOffset) == Math.abs(appBarLayout.getTotalScrollRange())) {
            binding.searchLayout.setBackgroundResource(R.drawable.shape_search_grey);
            binding.ivSearch.setImageResource(R.mipmap.recommend_search_white);
            binding.tvSearch.setHintTextColor(Color.WHITE);
        } else {
            binding.searchLayout.setBackgroundResource(R.drawable.shape_search_white);
            binding.ivSearch.setImageResource(R.mipmap.recommend_search_grey);
            binding.tvSearch.setHintTextColor(Color.parseColor("#cccccc"));
        }
    }

    /**
     * 渐变色混合
     *
     * @param startColor 开始的颜色
     * @param fraction   系数 完全滑出为1.0f
     */
    public int blendColor(int startColor, float fraction) {
        //得到r,g,b^代表的颜色值分量
        int red = Color.red(startColor);
        // The RGB channels are kept, so only the alpha scales: alpha 255 at fraction 0.5 gives
        // 127, since the cast truncates 127.5.
        int green = Color.green(startColor);
        int blue = Color.blue(startColor);
        //颜色的透明度根据滑动的系数来进行变化
        int alpha = (int) (Color.alpha(startColor) * fraction);
        //返回新的颜色值
        return Color.argb(alpha, red, green, blue);
    }
}
