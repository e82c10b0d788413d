/*
 * Loads the payment page named by the linkurl extra in a WebView and hands off to an external app
 * when the page redirects to its pay scheme. initViews finds the views. initListener turns on
 * JavaScript and installs a client that intercepts every navigation, and initData starts the first
 * load. Each intercepted URL is handled in one of three ways: it launches an ACTION_VIEW intent
 * and closes this screen, it is reloaded with an extra Referer header, or it is loaded as it is.
 */
package com.valvovio.fyread.recharge.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.comment.widgets.ui.LoadingDialog;
import com.valvovio.fyread.lib.utils.ToastUtils;
import com.valvovio.fyread.recharge.R;

import java.util.HashMap;
import java.util.Map;

public class RechargeWebViewActivity extends BaseActivity {

    WebView webView;
    HeadBar headBar;
    LoadingDialog loadingDialog;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_recharge_webview);

        webView = (WebView) findViewById(R.id.wv_main);
        headBar = (HeadBar) findViewById(R.id.headBar);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initListener() {
        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("weixin", "========================:>" + url);

                // The loading dialog is shown for every intercepted URL, but only the pay-scheme
                // branch dismisses it.
                loadingDialog.show();

                // The WebView cannot load this scheme, so the URL goes to whatever installed app
                // handles it. If none does, a toast asks the user to install the app and the page
                // stays open.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);

                        view.destroy();

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        finish();

                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show("请安装微信最新版！");
                    }
                } else {
                    // Pages on this host are requested with a Referer header that names the site's
                    // mobile domain.
                    if (url.startsWith("https://wx.tenpay.com")) {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "https://m.novelsite.example");
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                }
                // Returning true means the WebView never navigates by itself; every load goes
                // through the calls above.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    protected void initData() {
        String linkUrlStr = getIntent().getStringExtra("linkurl");

        webView.loadUrl(linkUrlStr);

        headBar.setTitle("微信支付");
    }


    @Override
    public void onBackPressed() {
        // Back first steps through the page history and only leaves the activity when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any load and destroys the WebView so it is released along with the activity.
        webView.stopLoading();
        webView.destroy();
    }
}
