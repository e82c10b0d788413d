/*
 * Lists the comments of one book, ten per page. newInstance puts the book id in the arguments, and
 * initData reads it back. loadData sends it to getBookComments with the session user id and token
 * and the inherited page number. The adapter receives the hosting activity and the shared data
 * list.
 */
package com.valvovio.fyread.category.fragment;

import android.os.Bundle;

import com.valvovio.fyread.category.CategoryApi;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.adapter.BookCommentAdapter;
import com.valvovio.fyread.category.entity.VCBookCommentInfo;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.lib.UserSession;
import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

public class BookCommentFragment extends BaseListFragment<CategoryApi, BaseListEntity<VCBookCommentInfo>, RefreshRecyclerviewBinding> {

    private String bookId;

    public static BookCommentFragment newInstance(String bookid) {
        Bundle args = new Bundle();
        args.putString("bookid",bookid);
        BookCommentFragment fragment = new BookCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Unlike the sibling fragments, this line has no null check. The fragment must therefore
        // be created through newInstance, or getArguments returns null and this line throws.
        bookId = getArguments().getString("bookid");
    }

    @Override
    public int getListType() {
        return 0;
    }

    @Override
    public void loadData(int flag, boolean showLoading) {
        int pageSize = 10;
        request(flag, api.getBookComments(UserSession.getUserId(), UserSession.getToken(), bookId, String.valueOf(pageSize), String.valueOf(pageNum),"4.0"), showLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BookCommentAdapter(getActivity(),dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

}
