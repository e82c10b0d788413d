/*
 * Adds network requests to BaseActivity. The api proxy is created while the object is constructed,
 * from the subclass's declared type argument, and request() sends a call whose result ApiRequest
 * posts back to this activity's callbacks.
 */
package com.valvovio.fyread.comment.activity;

import com.valvovio.fyread.comment.http.ApiRequest;

import retrofit2.Call;

/**
 * 带网络请求的 Activity。api 为子类声明的接口类型 A，结果回到 onApiSuccess / onApiFailure。
 */
public abstract class BaseNetActivity<A> extends BaseActivity implements ApiRequest.Receiver {
    protected A api = ApiRequest.createApi(this);

    public void request(int tag, Call<?> call) {
        ApiRequest.send(tag, call, this);
    }

    public void request(Call<?> call) {
        request(0, call);
    }

    @Override
    public void onApiSuccess(int tag, Object content) {
    }

    @Override
    public void onApiFailure(int tag, int code, String msg) {
    }
}
