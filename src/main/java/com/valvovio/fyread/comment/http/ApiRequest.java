/*
 * Sends Retrofit calls for pages and reduces every outcome to one of two callbacks. send unwraps
 * the HttpResult body, and deliver posts to the main looper so Receiver methods always run on the
 * UI thread.
 */
package com.valvovio.fyread.comment.http;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 页面的请求：拆开 HttpResult，在主线程把 content 交给 onApiSuccess；
 * 失败（网络错误、非 2xx 或空返回、flag=false）交给 onApiFailure。
 */
public class ApiRequest {
    /** 网络错误时的 code。 */
    public static final int NETWORK_ERROR = -1;

    public interface Receiver {
        void onApiSuccess(int tag, Object content);

        void onApiFailure(int tag, int code, String msg);
    }

    public static <T> void send(final int tag, Call<T> call, final Receiver receiver) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                Object body = response.body();
                // A null body, as for a non-2xx response, or a body of another type fails with the
                // HTTP status and message; e.g. a 404 reaches onApiFailure(tag, 404, ...).
                if (!(body instanceof HttpResult)) {
                    deliver(receiver, tag, false, null, response.code(), response.message());
                } else {
                    HttpResult result = (HttpResult) body;
                    // Only flag decides success. With flag false the server's code and msg go to
                    // onApiFailure, and with flag true even a null content counts as success.
                    deliver(receiver, tag, result.isFlag(), result.getContent(), result.getCode(), result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                deliver(receiver, tag, false, null, NETWORK_ERROR, t.getMessage());
            }
        });
    }

    private static void deliver(final Receiver receiver, final int tag, final boolean success, final Object content,
                                final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    receiver.onApiSuccess(tag, content);
                } else {
                    receiver.onApiFailure(tag, code, msg);
                }
            }
        });
    }

    /**
     * 按页面类声明的第一个类型参数生成接口，如 OrderRecordFragment extends BaseListFragment&lt;IMyApi, ...&gt;。
     */
    @SuppressWarnings("unchecked")
    public static <A> A createApi(Object page) {
        Type type = page.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        // The first type argument must be a concrete class. class X extends BaseFragment<IMyApi,
        // XBinding> works, a type variable there throws ClassCastException, and a subclass of X,
        // whose superclass isn't parameterized, gets null.
        return ApiFactory.create((Class<A>) ((ParameterizedType) type).getActualTypeArguments()[0]);
    }
}
