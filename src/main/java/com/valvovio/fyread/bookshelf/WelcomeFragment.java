/*
 * Shows one full-screen image of the first-run guide. newInstance stores the image resource id in
 * the arguments, initData reads it back and initViews displays it. Only a page marked by
 * setLastPage reacts to a tap, which records the guide as seen and moves on to SplashActivity.
 */
package com.valvovio.fyread.bookshelf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.activity.SplashActivity;
import com.valvovio.fyread.comment.base.BaseBindingFragment;
import com.valvovio.fyread.databinding.FragmentWelcomeBinding;
import com.valvovio.fyread.lib.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

public class WelcomeFragment extends BaseBindingFragment<FragmentWelcomeBinding> implements View.OnClickListener {

    private int imageResId;
    /**
     * Counts only as it stands when initViews runs; a later change does not attach or remove the
     * click listener.
     */
    private boolean isLastPage = false;
    private Context context;


    public static WelcomeFragment newInstance(int imageId) {
        Bundle bundle = new Bundle();  //传递参数
        bundle.putInt("welcome_imageid", imageId);
        WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_welcome:
                MobclickAgent.onEvent(getActivity(), "um_event_guide_enter");     //友盟统计
                enterApp();
                break;
        }
    }

    private void enterApp() {
        startActivity(new Intent(context, SplashActivity.class));
        // The first_open flag is written before the host is finished; the stored Context is cast
        // to Activity so finish can be called on it.
        PreferenceUtils.putBoolean(context, "first_open", true);
        ((Activity) context).finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected void initViews() {
        binding.welcomeImage.setImageResource(imageResId);
        if (isLastPage == true) {
            binding.welcomeImage.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        context = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments imageResId stays 0, and initViews passes that to setImageResource.
            imageResId = bundle.getInt("welcome_imageid");
        }
    }
}
