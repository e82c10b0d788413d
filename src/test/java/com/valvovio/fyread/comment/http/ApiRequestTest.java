package com.valvovio.fyread.comment.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    interface TestApi {
        @GET("x")
        Call<HttpResult<String>> get();
    }

    private final List<String> results = new ArrayList<>();

    @Test
    public void unwrapsContentAndReportsEachFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"flag\":true,\"code\":0,\"content\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody("{\"flag\":false,\"code\":7,\"msg\":\"bad\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        TestApi api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(TestApi.class);

        assertEquals("ok 1 ok", send(api));
        assertEquals("fail 1 7 bad", send(api));
        assertTrue(send(api).startsWith("fail 1 500 "));
        server.shutdown();
        assertTrue(send(api).startsWith("fail 1 " + ApiRequest.NETWORK_ERROR + " "));
    }

    private String send(TestApi api) throws InterruptedException {
        results.clear();
        ApiRequest.send(1, api.get(), new ApiRequest.Receiver() {
            @Override
            public void onApiSuccess(int tag, Object content) {
                results.add("ok " + tag + " " + content);
            }

            @Override
            public void onApiFailure(int tag, int code, String msg) {
                results.add("fail " + tag + " " + code + " " + msg);
            }
        });
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.get(0);
    }
}
