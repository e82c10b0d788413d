package com.valvovio.fyread.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 搜索页 ([start] 的)：这里只有书城要用的入口。
 */
public class SearchHomeActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchHomeActivity.class));
    }
}
