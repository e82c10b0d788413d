/*
 * Lists the readers who rewarded a book, reusing the comment row layout for the avatar, the user
 * name and a score line. loadData requests one page for the "bookid" extra. The anonymous adapter
 * fills each ItemCommentBinding from a BookRewardCheck.
 */
package com.valvovio.fyread.activity;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.R;
import com.valvovio.fyread.bookstore.api.IBookstoreApi;
import com.valvovio.fyread.comment.activity.BaseRecyclerViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.comment.widgets.ui.LoadMoreRecyclerView;
import com.valvovio.fyread.databinding.ItemCommentBinding;
import com.valvovio.fyread.entity.BookRewardCheck;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.ImageLoader;

/**
 * 描述：粉丝榜，按消费的书币从多到少
 */
public class CheckBookRewardActivity extends BaseRecyclerViewActivity<IBookstoreApi> {
    private String bookId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_book_list);
        bookId = getIntent().getStringExtra("bookid");
        ((HeadBar) findViewById(R.id.headbar)).setTitle(getString(R.string.fans_title));
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // This request takes the page size before the page number, which is the reverse of the
        // order used in BookCommentDetailActivity's request.
        request(tag, api.getBookRewardCheck(UserSession.getUserId(), UserSession.getToken(), bookId,
                String.valueOf(LoadMoreRecyclerView.PAGE_SIZE), String.valueOf(page)), isLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Row type BookRewardCheck must match the items the base list gets from this API, or the
        // cast in convert fails.
        return new BaseRecyclerAdapter<BookRewardCheck>(datas) {
            @Override
            public int getLayoutRes() {
                return R.layout.item_comment;
            }

            @Override
            protected void convert(ViewDataBinding binding, BookRewardCheck data) {
                ItemCommentBinding item = (ItemCommentBinding) binding;
                ImageLoader.loadAvatar(data.getUser_image(), item.ivAvatar);
                item.tvName.setText(data.getUser_name());
                // fans_score is formatted with the score as its single argument, so the string
                // resource must take exactly one argument.
                item.tvContent.setText(getString(R.string.fans_score, data.getScore()));
            }
        };
    }
}
