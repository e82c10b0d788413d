/*
 * Lists ranking names fetched through the base recycler activity. Tapping one opens that ranking's
 * book list by firing the fyread_rank_detail action with the ranking's name and id.
 */
package com.valvovio.fyread.category.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.databinding.ItemCategoryTextBinding;
import com.valvovio.fyread.comment.activity.BaseRecyclerViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.entity.RankInfo;
import com.valvovio.fyread.lib.UserSession;

/**
 * 排行榜：榜单名列表，点击进入该榜单的书籍
 */
public class RankActivity extends BaseRecyclerViewActivity<ApiService> implements ApiListener {

    @Override
    protected void initLayout() {
        // The layout is set before the title because the head bar is looked up inside it.
        setContentView(R.layout.activity_category_list);
        ((HeadBar) findViewById(R.id.headBar)).setTitle(getString(R.string.rank_title));
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // The tag and loading flag come from the base activity and are passed on unchanged with
        // the request.
        request(tag, api.getRank(UserSession.getUserId(), UserSession.getToken(), "1", "4.0"), isLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        BaseRecyclerAdapter<RankInfo> adapter = new BaseRecyclerAdapter<RankInfo>(datas) {
            @Override
            public int getLayoutRes() {
                return R.layout.item_category_text;
            }

            @Override
            protected void convert(ViewDataBinding binding, RankInfo data) {
                ((ItemCategoryTextBinding) binding).tvName.setText(data.getRank_name());
            }
        };
        // Row taps arrive in onViewEvent with that row's RankInfo.
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    public void onViewEvent(View view, Object event) {
        RankInfo rankInfo = (RankInfo) event;
        // BookChannelActivity's fyread_rank_detail branch reads these two extras and builds a
        // BookRankFragment from the rank id.
        Intent intent = new Intent("android.intent.action.fyread_rank_detail");
        intent.putExtra("bookranktypename", rankInfo.getRank_name());
        intent.putExtra("bookrankid", rankInfo.getRank_id());
        startActivity(intent);
    }
}
