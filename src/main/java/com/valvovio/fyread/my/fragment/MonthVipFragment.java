/*
 * Lists monthly membership options fetched from the server and opens a recharge screen when one is
 * tapped. newInstance stores the vip flag in the arguments, and initViews reads it back before it
 * builds the adapter. loadData requests the month types through the inherited request helper, and
 * onApiSuccess passes each result to onListLoaded. onListLoaded appends the items, resizes a frame
 * in the host activity to fit them, and turns on paging when the list holds exactly one page. The
 * adapter reports taps to onViewEvent, which turns them into a recharge intent.
 */
package com.valvovio.fyread.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.widgets.ui.LoadMoreRecyclerView;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.adapter.MonthVipAdapter;
import com.valvovio.fyread.my.api.IMyApi;
import com.valvovio.fyread.my.entity.Month;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

public class MonthVipFragment extends BaseListFragment<IMyApi, BaseListEntity, RefreshRecyclerviewBinding> implements ApiListener {
    /**
     * Set from the "is_vip" argument in initViews, with false when that argument is absent.
     */
    private boolean isVip;

    /**
     * <p/>
     * 创建实例
     * </p>
     */
    public static MonthVipFragment newInstance(boolean isVip) {
        Bundle args = new Bundle();
        args.putBoolean("is_vip", isVip);
        MonthVipFragment fragment = new MonthVipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewEvent(View v, Object data) {
        // The tapped item is cast to Month, so the adapter must only send Month objects as event
        // data.
        openRecharge(v, (Month) data);
    }

    @Override
    public void onApiSuccess(int flag, Object data) {
        onListLoaded(flag, (BaseListEntity) data);
    }

    @Override
    public int getLoadingLayoutRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int flag, boolean more) {
        // Sends the session user id and token plus a fixed "1". The flag and more values pass
        // through to request unchanged.
        request(flag, api.getMonthType(UserSession.getUserId(), UserSession.getToken(), "1"), more);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        MonthVipAdapter adapter = new MonthVipAdapter(dataList, isVip);
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must be read before createAdapter runs below, because the adapter receives isVip when it
        // is constructed.
        isVip = getArguments().getBoolean("is_vip", false);
        recyclerView.setLayoutManager(createLayoutManager(getActivity()));
        recyclerView.setAdapter(createAdapter());
        // Swipe-to-refresh is switched off, so new data arrives only through loadData calls.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onListLoaded(int flag, BaseListEntity data) {
        // A null or empty result changes nothing: the frame keeps its size and the list is not
        // notified.
        if (data != null && data.getData().size() > 0) {
            // The frame comes from the host activity's layout, so the activity must contain
            // ly_monthvip.
            FrameLayout frameLayout = (FrameLayout) getActivity().findViewById(R.id.ly_monthvip);
            // The frame gets one 60dp row per returned item. If dpToPx returns 120, three items
            // give 360 px.
            int pix = data.getData().size() * DensityUtils.dpToPx(getActivity(), 60.0F);
            // Width fills the parent and height is the computed pix. LinearLayout params suit a
            // frame whose parent is a LinearLayout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pix);
            frameLayout.setLayoutParams(lp);
            dataList.addAll(data.getData());
            // Load-more is enabled only when the total reaches PAGE_SIZE exactly, that is, when a
            // full first page came back. A shorter first page leaves paging off.
            if (dataList.size() == LoadMoreRecyclerView.PAGE_SIZE) {
                recyclerView.setLoadMoreEnable(true);
                recyclerView.setFooterResource(getFooterRes());
            }
            recyclerView.notifyData();
        }
    }

    /**
     * <p/>
     * 打开充值界面
     * </p>
     */
    public void openRecharge(View view, Month data) {
        // The recharge screen is reached by its action string and receives the price and type id
        // of the tapped Month.
        Intent intent = new Intent("android.intent.action.fyread_recharge_month");
        intent.putExtra("rechargemoney", data.getMoney());
        intent.putExtra("rechargecointype", data.getType_id());
        startActivity(intent);
    }
}
