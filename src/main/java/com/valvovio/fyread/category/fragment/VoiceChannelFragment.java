/*
 * Shows a paged list of audio books for one channel and opens the voice detail screen for a tapped
 * item. newInstance stores the channel type under "type", and initData copies it into channelType.
 * loadData passes it to getVoiceChannel with the session user id and token, a page size of 10 and
 * the inherited page number. Item taps come back from VoiceChannelAdapter through onViewEvent to
 * openVoiceDetail.
 */
package com.valvovio.fyread.category.fragment;

import android.os.Bundle;
import android.view.View;

import com.valvovio.fyread.category.CategoryApi;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.adapter.VoiceChannelAdapter;
import com.valvovio.fyread.category.activity.VoiceDetailActivity;
import com.valvovio.fyread.category.entity.VoiceChannelInfo;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.lib.UserSession;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

public class VoiceChannelFragment extends BaseListFragment<CategoryApi, BaseListEntity<VoiceChannelInfo>, RefreshRecyclerviewBinding> implements ApiListener {

    private String channelType;

    @Override
    public void onViewEvent(View view, Object event) {
        // The adapter's events carry VoiceChannelInfo; any other type here throws
        // ClassCastException.
        VoiceChannelInfo voiceChannelInfo = (VoiceChannelInfo) event;
        openVoiceDetail(view, voiceChannelInfo);
    }

    public static VoiceChannelFragment newInstance(String voiceChannelType) {
        Bundle args = new Bundle();
        args.putString("type",voiceChannelType);
        VoiceChannelFragment fragment = new VoiceChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, channelType stays null and loadData passes it on as null.
            channelType = bundle.getString("type");
        }

    }

    @Override
    public int getListType() {
        return 0;
    }

    @Override
    public void loadData(int flag, boolean showLoading) {
        int pageSize = 10;
        request(flag, api.getVoiceChannel(UserSession.getUserId(), UserSession.getToken(), "1", channelType, String.valueOf(pageSize), String.valueOf(pageNum),"4.0"), showLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Unlike the book lists, this adapter also takes the hosting activity along with the
        // shared data list.
        VoiceChannelAdapter adapter = new VoiceChannelAdapter(getActivity(),dataList);
        adapter.setViewEventListener(this);
        return adapter;
    }

    public void openVoiceDetail(View view, VoiceChannelInfo data) {
        // Navigation goes through VoiceDetailActivity.start rather than an intent action, and
        // passes only the item's book id.
        VoiceDetailActivity.start(getActivity(), data.getBook_id());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

}
