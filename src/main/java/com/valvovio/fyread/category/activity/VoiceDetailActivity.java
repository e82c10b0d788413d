package com.valvovio.fyread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvovio.fyread.category.CategoryApi;
import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.fragment.VoiceDirectoryFragment;
import com.valvovio.fyread.category.fragment.VoiceIntroductionFragment;
import com.valvovio.fyread.comment.activity.BaseNetActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.ToastUtils;

/**
 * 听书详情：简介与目录两页
 */
public class VoiceDetailActivity extends BaseNetActivity<CategoryApi> implements View.OnClickListener {
    private String bookId;
    private View introTab;
    private View directoryTab;
    private Fragment introFragment;
    private Fragment directoryFragment;

    public static void start(Context context, String bookId) {
        context.startActivity(new Intent(context, VoiceDetailActivity.class).putExtra("bookid", bookId));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_voice_detail);
    }

    @Override
    protected void initViews() {
        introTab = findViewById(R.id.tv_voice_intro);
        directoryTab = findViewById(R.id.tv_voice_directory);
    }

    @Override
    protected void initData() {
        bookId = getIntent().getStringExtra("bookid");
        request(api.getVoiceDetail(UserSession.getUserId(), UserSession.getToken(), bookId, "1"));
    }

    @Override
    protected void initListener() {
        introTab.setOnClickListener(this);
        directoryTab.setOnClickListener(this);
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
        JsonObject detail = (JsonObject) content;
        ((HeadBar) findViewById(R.id.headBar)).setTitle(detail.get("book_name").getAsString());
        introFragment = VoiceIntroductionFragment.newInstance(bookId, detail.get("description").getAsString(),
                detail.get("author").toString(), detail.get("recommend").toString(), detail.get("reward").toString());
        directoryFragment = VoiceDirectoryFragment.newInstance(bookId, detail.get("chapter_count").getAsString());
        getSupportFragmentManager().beginTransaction().add(R.id.ly_voice_content, introFragment)
                .add(R.id.ly_voice_content, directoryFragment).hide(directoryFragment).commit();
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onClick(View view) {
        if (introFragment == null) {
            return;
        }
        boolean intro = view == introTab;
        getSupportFragmentManager().beginTransaction().show(intro ? introFragment : directoryFragment)
                .hide(intro ? directoryFragment : introFragment).commit();
    }
}
