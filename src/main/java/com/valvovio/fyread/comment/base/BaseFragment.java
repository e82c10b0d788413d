/*
 * Fragment base for network pages. The api proxy is created at construction from the subclass's
 * first type argument, and request() can show a loading state before sending the call. ApiRequest
 * posts the outcome to onApiSuccess or onApiFailure on the main thread, and each onResume triggers
 * reportPageEvent.
 */
package com.valvovio.fyread.comment.base;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.http.ApiRequest;

import retrofit2.Call;

/**
 * 带网络请求的 Fragment。api 为子类声明的接口类型 A，结果回到 onApiSuccess / onApiFailure。
 */
public abstract class BaseFragment<A, B extends ViewDataBinding> extends BaseBindingFragment<B> implements ApiRequest.Receiver {
    protected A api = ApiRequest.createApi(this);

    protected void request(int tag, Call<?> call, boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        ApiRequest.send(tag, call, this);
    }

    protected void showLoading() {
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        reportPageEvent();
    }

    /** 页面显示时的统计。 */
    protected void reportPageEvent() {
    }

    /** 所在标签页的序号。 */
    public int getTabIndex() {
        return 0;
    }
}
