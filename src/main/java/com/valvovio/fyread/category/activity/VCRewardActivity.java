/*
 * Shows the users who rewarded one book, loaded page by page by the base recycler activity. Each
 * row shows an avatar, a nickname and a reward line built from the score. The book id travels in
 * the bookid extra set by start and is read again on every page load.
 */
package com.valvovio.fyread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.databinding.ItemCategoryUserBinding;
import com.valvovio.fyread.comment.activity.BaseRecyclerViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.entity.BookRewardInfo;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.ImageLoader;

/**
 * 粉丝打赏榜：一本书的全部打赏用户
 */
public class VCRewardActivity extends BaseRecyclerViewActivity<ApiService> {

    /**
     * The entry point that sets the bookid extra this screen reads.
     */
    public static void start(Context context, String bookId) {
        context.startActivity(new Intent(context, VCRewardActivity.class).putExtra("bookid", bookId));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_category_list);
        ((HeadBar) findViewById(R.id.headBar)).setTitle(getString(R.string.fans_rank_title));
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // The base class's page counter is sent as text with each load.
        request(tag, api.getMoreBookReward(UserSession.getUserId(), UserSession.getToken(), getIntent().getStringExtra("bookid"),
                "10", String.valueOf(page), "1"), isLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter<BookRewardInfo>(datas) {
            @Override
            public int getLayoutRes() {
                return R.layout.item_category_user;
            }

            @Override
            protected void convert(ViewDataBinding binding, BookRewardInfo data) {
                ItemCategoryUserBinding b = (ItemCategoryUserBinding) binding;
                ImageLoader.loadAvatar(data.getUser_image(), b.ivAvatar);
                b.tvName.setText(data.getNick_name());
                // The score is formatted into voice_reward_text, so the row reads as a sentence
                // rather than a bare number.
                b.tvText.setText(getString(R.string.voice_reward_text, data.getScore()));
            }
        };
    }
}
