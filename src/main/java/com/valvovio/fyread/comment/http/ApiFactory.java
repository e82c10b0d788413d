package com.valvovio.fyread.comment.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 生成 Retrofit 接口。服务器地址取自系统属性 fyread.api.url（一处设置），默认指向本机。
 */
public class ApiFactory {
    public static final String BASE_URL_KEY = "fyread.api.url";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** enqueue 的回调在主线程执行，和 Android 上的 Retrofit 一样（在 JVM 上它默认在 OkHttp 的线程回调）。 */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_KEY, "http://127.0.0.1:8080/"))
                .client(CLIENT)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
