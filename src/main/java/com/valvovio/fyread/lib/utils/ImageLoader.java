/*
 * Loads network images into ImageViews with OkHttp. The placeholder is set at once on the calling
 * thread, the download runs on OkHttp's threads, and a decoded bitmap is posted back to the main
 * thread. A null or empty address, a failed request, a non-success status or an undecodable body
 * all leave the placeholder showing.
 */
package com.valvovio.fyread.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.valvovio.fyread.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载：先显示占位图，下载成功后换成网络图片；地址为空或下载失败时保留占位图。
 */
public class ImageLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Posts to the main looper because OkHttp callbacks run off the main thread, and views may
     * only be touched on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 封面、横幅等图片
     */
    public static void loadImage(String url, ImageView view) {
        load(url, view, R.drawable.placeholder_image);
    }

    /**
     * 用户头像
     */
    public static void loadAvatar(String url, ImageView view) {
        load(url, view, R.drawable.placeholder_avatar);
    }

    private static void load(String url, final ImageView view, int placeholder) {
        // Set before the request, so the view does not keep its previous picture while waiting.
        view.setImageResource(placeholder);
        if (url == null || url.isEmpty()) {
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Bitmap bitmap = response.isSuccessful()
                        ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                // Closing releases the connection once decodeStream has finished with the stream.
                response.close();
                if (bitmap != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }
}
