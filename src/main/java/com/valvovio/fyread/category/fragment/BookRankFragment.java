/*
 * Shows one ranking list of books, filtered by a rank type and two type ids, and opens a book's
 * detail screen on tap. The three values travel from newInstance through the arguments bundle into
 * fields in initData. loadData then passes them to getBookRank with the session credentials, a
 * page size of 10 and the inherited page number. The adapter reports item taps back through
 * onViewEvent, which hands the BookRankDetailInfo to openBookDetail.
 */
package com.valvovio.fyread.category.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valvovio.fyread.category.CategoryApi;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.adapter.BookRankAdapter;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.entity.BookRankDetailInfo;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

public class BookRankFragment extends BaseListFragment<CategoryApi, BaseListEntity<BookRankDetailInfo>, RefreshRecyclerviewBinding> implements ApiListener {

    private String bookRankType;    //排行榜种类
    private String bookTypeTid;
    private String bookTypeFid;

    @Override
    public void onViewEvent(View view, Object event) {
        // The cast holds because BookRankAdapter, set up in createAdapter, is the event source.
        // Any other event type would throw ClassCastException.
        openBookDetail(view, (BookRankDetailInfo) event);
    }

    public static BookRankFragment newInstance(String bookRankType, String bookTypeTid, String bookTypeFid) {
        Bundle args = new Bundle();
        // These three keys are read back in initData. Renaming a key on only one side leaves the
        // matching field null.
        args.putString("bookranktype",bookRankType);
        args.putString("booktypetid",bookTypeTid);
        args.putString("booktypefid",bookTypeFid);

        BookRankFragment fragment = new BookRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookRankType = bundle.getString("bookranktype");
            bookTypeTid = bundle.getString("booktypetid");
            bookTypeFid = bundle.getString("booktypefid");
        }

    }

    @Override
    public int getListType() {
        return 0;
    }

    @Override
    public void loadData(int flag, boolean showLoading) {
        int pageSize = 10;
        // Argument order matters here: tid and fid come before the rank type, which differs from
        // their order in newInstance.
        request(flag, api.getBookRank(UserSession.getUserId(), UserSession.getToken(), "1", bookTypeTid, bookTypeFid, bookRankType, String.valueOf(pageSize), String.valueOf(pageNum),"4.0"), showLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        BookRankAdapter adapter = new BookRankAdapter(dataList);
        adapter.setViewEventListener(this);
        return adapter;
    }

    public void openBookDetail(View view, BookRankDetailInfo data) {

        // Same implicit detail intent as the channel list; the book id goes in the "bookid" extra.
        Intent intent=new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid",data.getBook_id());
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }
}
