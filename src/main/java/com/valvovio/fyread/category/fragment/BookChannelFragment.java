/*
 * Shows a paged list of books for one channel and opens a book's detail screen when an item is
 * tapped. newInstance stores the channel type in the arguments, initData reads it back, and
 * loadData sends it to getBookChannel together with the session user id and token, a page size of
 * 10 and the inherited page number. createAdapter registers the fragment as the adapter's
 * view-event listener, so item taps come back through onViewEvent to openBookDetail.
 */
package com.valvovio.fyread.category.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valvovio.fyread.category.CategoryApi;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.adapter.BookChannelAdapter;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.entity.CommonBookInfo;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

public class BookChannelFragment extends BaseListFragment<CategoryApi, BaseListEntity<CommonBookInfo>, RefreshRecyclerviewBinding> implements ApiListener {


    private String channelType;

    /**
     * Item events from BookChannelAdapter arrive here. The event object is cast to CommonBookInfo,
     * so any other type would throw ClassCastException.
     */
    @Override
    public void onViewEvent(View view, Object event) {
        openBookDetail(view, (CommonBookInfo) event);
    }

    public static BookChannelFragment newInstance(String channelType) {
        Bundle args = new Bundle();
        // initData reads this same key back, so the two strings must stay identical.
        args.putString("bookranktypechannel",channelType);
        BookChannelFragment fragment = new BookChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the fragment was created without arguments, channelType stays null and is passed
            // as null to getBookChannel.
            channelType = bundle.getString("bookranktypechannel");
        }

    }

    @Override
    public int getListType() {
        return 0;
    }

    @Override
    public void loadData(int flag, boolean showLoading) {
        int pageSize = 10;
        request(flag, api.getBookChannel(UserSession.getUserId(), UserSession.getToken(), "1", channelType, String.valueOf(pageSize), String.valueOf(pageNum),"4.0"), showLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        BookChannelAdapter adapter = new BookChannelAdapter(dataList);
        adapter.setViewEventListener(this);
        return adapter;
    }

    /**
     * Uses an implicit intent with a custom action, so Android delivers it to whichever activity
     * declares that action. The book id travels in the "bookid" extra.
     */
    public void openBookDetail(View view, CommonBookInfo data) {
        Intent intent=new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid",data.getBook_id());
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }
}
