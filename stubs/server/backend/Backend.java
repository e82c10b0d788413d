/*
 * Stand-in for the app's backend, which is not served anywhere: a MockWebServer on 127.0.0.1 whose
 * Dispatcher answers the app's API paths from the files in stubs/server/data. Answers are computed from the
 * request and the data, changes stay for the life of the server, and errors come back in the app's
 * shape {"flag":false,"code":n,"msg":..}. Each area's endpoints live in their own class (UserApi,
 * ...), registered in the constructor.
 */
package backend;

import com.google.gson.Gson;
import com.valvovio.fyread.comment.http.ApiFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend extends Dispatcher {
    /** 缺少参数 */
    public static final int MISSING = 1;
    /** 账号、密码或签名不对 */
    public static final int WRONG_CREDENTIALS = 2;

    /** 一个接口：由请求参数与数据算出 content，出错时抛 Fail */
    public interface Api {
        Object answer(Params p);
    }

    /** 接口错误，回给应用 {"flag":false,"code":code,"msg":msg} */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Data data;
    private final Map<String, Api> apis = new HashMap<>();

    public Backend(Data data) {
        this.data = data;
        UserApi.register(this);
        RechargeApi.register(this);
        CategoryApi.register(this);
        MyApi.register(this);
        ReadingApi.register(this);
        BookstoreApi.register(this);
        DetailsApi.register(this);
        StartApi.register(this);
    }

    void route(String path, Api api) {
        apis.put(path, api);
    }

    /** 用 data 目录的一份新数据启动服务器，并把 ApiFactory 的地址指向它 */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Backend(Data.load()));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(ApiFactory.BASE_URL_KEY, server.url("/").toString());
        return server;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        Api api = apis.get(request.getRequestUrl().encodedPath().substring(1));
        if (api == null) {
            return reply(HttpURLConnection.HTTP_NOT_FOUND, false, 404, "没有这个接口", null);
        }
        try {
            return reply(HttpURLConnection.HTTP_OK, true, 0, "ok", api.answer(new Params(request, data)));
        } catch (Fail f) {
            return reply(HttpURLConnection.HTTP_OK, false, f.code, f.getMessage(), null);
        }
    }

    private static MockResponse reply(int status, boolean flag, int code, String msg, Object content) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("flag", flag);
        result.put("code", code);
        result.put("msg", msg);
        result.put("content", content);
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Gson().toJson(result));
    }
}
