/*
 * Base activity that splits onCreate into four overridable steps run in a fixed order after the
 * framework's onCreate, each empty by default.
 */
package com.valvovio.fyread.comment.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity 基类：依次调用 initLayout、initViews、initData、initListener。
 * 布局可在 initLayout 或 initViews 里设置，initData 起可以用控件。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the activity is set up before any step touches its
        // window or views.
        super.onCreate(savedInstanceState);
        initLayout();
        initViews();
        initData();
        initListener();
    }

    protected void initLayout() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
