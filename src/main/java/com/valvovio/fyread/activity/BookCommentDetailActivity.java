/*
 * Shows one comment above a paged list of its replies and lets the user post a reply from the
 * bottom input. loadData fetches a page of replies for commentId. onListLoaded takes the parent
 * comment out of each loaded page, shows it above the list, then hands the page to the base class.
 * onClick builds a reply from fields of that parent comment, so it does nothing until a page has
 * loaded. A successful reply clears the input and reloads from page 1.
 */
package com.valvovio.fyread.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvovio.fyread.R;
import com.valvovio.fyread.adapter.CommentAdapter;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.activity.BaseRecyclerViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.comment.widgets.ui.LoadMoreRecyclerView;
import com.valvovio.fyread.entity.BookCommentInfo;
import com.valvovio.fyread.entity.BookInfoCommentReply;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 描述：一条书评和它的回复；"bookid" 里是书评的 id。底部可以回复这条书评。
 */
public class BookCommentDetailActivity extends BaseRecyclerViewActivity<ApiService> implements View.OnClickListener {
    /**
     * Tag for the reply request, kept apart from the -1 used for list reloads. onApiSuccess and
     * onApiFailure route results by this value.
     */
    private static final int TAG_REPLY = 1;
    private String commentId;
    /**
     * Parent comment taken from the most recent loaded page. It stays null until the first page
     * arrives, and onClick checks for that.
     */
    private BookCommentInfo comment;
    private EditText replyEdit;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_comment_detail);
        commentId = getIntent().getStringExtra("bookid");
        ((HeadBar) findViewById(R.id.headbar)).setTitle(getString(R.string.comment_detail_title));
        replyEdit = (EditText) findViewById(R.id.et_reply);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // page is read when the call runs, so code that sets page before calling loadData fetches
        // that page.
        request(tag, api.getUserComments(UserSession.getUserId(), UserSession.getToken(), String.valueOf(page),
                String.valueOf(LoadMoreRecyclerView.PAGE_SIZE), commentId, "1"), isLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The cast assumes the base list is an ArrayList of BookCommentInfo, which CommentAdapter
        // needs.
        return new CommentAdapter(this, (ArrayList<BookCommentInfo>) datas, null);
    }

    @Override
    public void onListLoaded(int tag, BaseListEntity data) {
        // The cast assumes this request returns a BookInfoCommentReply. Every loaded page, not
        // only the first, refreshes both the header text and the comment field.
        comment = ((BookInfoCommentReply) data).getComment();
        ((TextView) findViewById(R.id.tv_comment)).setText(comment.getNick_name() + "：" + comment.getContent());
        super.onListLoaded(tag, data);
    }

    @Override
    public void onClick(View v) {
        String content = replyEdit.getText().toString().trim();
        // Ignores clicks made before the parent comment loads and clicks with blank input; for
        // example, "   " trims to an empty string.
        if (comment == null || content.isEmpty()) {
            return;
        }
        // The book id and user id come from the loaded parent comment, while the sender's name
        // comes from UserSession's user info.
        request(TAG_REPLY, api.addComment(UserSession.getUserId(), UserSession.getToken(), comment.getBook_id(), commentId,
                comment.getUser_id(), content, UserSession.getUserInfo().getUser_name(), "0", "1"));
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
        if (tag == TAG_REPLY) {
            // 回复成功：清空输入框，从第一页重新加载
            replyEdit.setText("");
            page = 1;
            // Tag -1 sends the result through the base list handling instead of the reply branch
            // above.
            loadData(-1, false);
        } else {
            super.onApiSuccess(tag, content);
        }
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
        if (tag == TAG_REPLY) {
            // Reply failures only show the server message, while list failures keep the base
            // class's handling.
            ToastUtils.show(msg);
        } else {
            super.onApiFailure(tag, code, msg);
        }
    }
}
