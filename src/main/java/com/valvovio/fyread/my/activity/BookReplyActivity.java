/*
 * Lists either the user's book replies or likes, chosen by the intent's "type" extra (1 for
 * replies, 2 for likes). recordType picks both the API call in loadData and the adapter in
 * createAdapter. The base class supplies paging through page and hands results to onListLoaded. A
 * StatusLayout for loading and error states is built lazily on first use and inserted into the
 * content column, and tapping a row opens that item's comment detail.
 */
package com.valvovio.fyread.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.valvovio.fyread.comment.activity.BaseRecyclerViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.entity.Instances;
import com.valvovio.fyread.comment.statuslayout.StatusLayout;
import com.valvovio.fyread.comment.statuslayout.StatusLayoutListener;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.adapter.LikeAdapter;
import com.valvovio.fyread.my.adapter.ReplyAdapter;
import com.valvovio.fyread.my.api.IMyApi;
import com.valvovio.fyread.my.entity.ReplyData;

import java.util.HashMap;

public class BookReplyActivity extends BaseRecyclerViewActivity<IMyApi> implements ApiListener {

    private HeadBar headBar;
    private StatusLayout statusLayout;
    /**
     * 1 selects replies and 2 likes; any other value makes loadData request nothing and
     * createAdapter fall back to ReplyAdapter.
     */
    private int recordType;

    @Override
    public void onApiSuccess(int flag, Object data) {
        onListLoaded(flag, (BaseListEntity) data);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        onReplyClick(view, (ReplyData) data);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_mine_reply);
        headBar = (HeadBar) findViewById(R.id.headBar);
    }

    @Override
    protected void initData() {
        // Defaults to 1 when the extra is absent. It is assigned before super.initData() because
        // loadData and createAdapter both branch on it.
        recordType = getIntent().getIntExtra("type", 1);
        super.initData();
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        if (recordType == 1) {
            request(tag, api.getBookReplys(buildParams()), isLoading);
            // The title is set on every load, refreshes and later pages included, not once at
            // start.
            headBar.setTitle("回复");
        } else if (recordType == 2) {
            request(tag, api.getBookLikes(buildParams()), isLoading);
            headBar.setTitle("喜欢");
        }
    }

    private HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.getToken());
        params.put("devos", "1");
        // page comes from the base class, so each call asks for whatever page it currently holds.
        params.put("page_now", String.valueOf(page));
        return params;
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Only type 2 gets LikeAdapter; every other value uses ReplyAdapter.
        BaseRecyclerAdapter adapter = recordType == 2 ? new LikeAdapter(datas) : new ReplyAdapter(datas);
        Instances<ReplyData> instances = new Instances<>(this);
        // Row clicks come back to this activity's onViewEvent, which passes them to onReplyClick.
        instances.setOnclick(this);
        adapter.setInstances(instances);
        return adapter;
    }

    public void onReplyClick(View view, ReplyData data) {
        Intent intent = new Intent("android.intent.action.fyread_comment_detail");
        // The row's pid is sent as the "bookid" extra of the comment-detail screen.
        intent.putExtra("bookid", data.getPid());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        initStatusLayout();
        statusLayout.showLoading();
    }

    @Override
    public void onListLoaded(int flag, BaseListEntity data) {
        // The layout may not exist yet if data arrives without showLoading having run, so it is
        // only switched to content when present.
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        super.onListLoaded(flag, data);
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        // Builds the layout on demand so an error can be shown even if loading was never
        // displayed.
        initStatusLayout();
        statusLayout.showError();
        super.onApiFailure(flag, code, errorMsg);
    }

    private void initStatusLayout() {
        // Built once and reused afterwards, so its root view is added to the content column only
        // one time.
        if (statusLayout == null) {
            statusLayout = StatusLayout.create(this).setEmptyLayout(R.layout.vw_empty).setErrorLayout(R.layout.vw_error).setRetryViewId(R.id.Neterror).setRetryListener(new StatusLayoutListener() {
                @Override
                public void onRetry() {
                    // Retry reloads with tag -1 and the loading flag set.
                    loadData(-1, true);
                }
            }).build();
            LinearLayout contentLayout = (LinearLayout) findViewById(R.id.loContent);
            // Inserted as the second child (index 1) of loContent.
            contentLayout.addView(statusLayout.getRootView(), 1);
        }
    }

}
