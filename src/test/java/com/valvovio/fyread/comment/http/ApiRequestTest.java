/*
 * Checks that ApiRequest.send hands the receiver the unwrapped content of a successful call and
 * reports every failure with its tag and code, against the local mock server that Backend.start
 * returns. The send helper clears the shared results list, records whatever the receiver gets, and
 * pumps the main looper until a result arrives.
 */
package com.valvovio.fyread.comment.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvovio.fyread.api.UserInfoApi;
import com.valvovio.fyread.lib.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private final List<Object> results = new ArrayList<>();

    @Test
    public void unwrapsContentAndReportsEachFailure() throws Exception {
        MockWebServer server = Backend.start();
        UserInfoApi api = ApiFactory.create(UserInfoApi.class);

        // With this user id and token, onApiSuccess is expected to receive a UserInfo, not the
        // response wrapper around it.
        assertEquals("月读者", ((UserInfo) send(api.getUserInfo("1002", "c84e1a07d2b95f31", "1", "4.0"))).getUser_name());
        // A bad token reaches onApiFailure, with tag 1 and the backend's wrong-credentials code
        // put into the result string.
        assertEquals("fail 1 " + Backend.WRONG_CREDENTIALS, send(api.getUserInfo("1002", "bad", "1", "4.0")));
        server.shutdown();
        // Once the server is shut down it cannot be reached, so the same call must fail with
        // ApiRequest.NETWORK_ERROR rather than a server code.
        assertEquals("fail 1 " + ApiRequest.NETWORK_ERROR, send(api.getUserInfo("1002", "c84e1a07d2b95f31", "1", "4.0")));
    }

    private Object send(Call<?> call) throws InterruptedException {
        results.clear();
        ApiRequest.send(1, call, new ApiRequest.Receiver() {
            @Override
            public void onApiSuccess(int tag, Object content) {
                results.add(content);
            }

            @Override
            public void onApiFailure(int tag, int code, String msg) {
                results.add("fail " + tag + " " + code);
            }
        });
        // Polls at most 1500 times with 20 ms sleeps, about 30 seconds; idling the main looper
        // lets callbacks posted to it run.
        for (int i = 0; i < 1500 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback per call, so success and failure never both fire.
        assertTrue(results.size() == 1);
        return results.get(0);
    }
}
