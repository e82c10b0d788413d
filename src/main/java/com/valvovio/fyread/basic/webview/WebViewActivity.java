/*
 * Shows the page named by the linkurl extra in an in-app WebView and copies each title the page
 * reports into the head bar. start is the entry point that sets the extra.
 */
package com.valvovio.fyread.basic.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;

/**
 * 网页：在应用内打开 linkurl，标题取网页的标题。
 */
public class WebViewActivity extends BaseActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("linkurl", url));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_webview);
        final HeadBar headBar = (HeadBar) findViewById(R.id.headBar);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called each time the loaded page reports a title, so the head bar follows
                // navigation.
                headBar.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("linkurl"));
    }
}
