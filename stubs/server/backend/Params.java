/*
 * Part of the backend stand-in (see Backend): the parameters of one request, from its query, a
 * form body or a multipart body, and the user check most endpoints share.
 */
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public class Params {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    final Data data;
    private final HttpUrl url;
    private final Map<String, String> values = new HashMap<>();

    Params(RecordedRequest request, Data data) {
        this.data = data;
        url = request.getRequestUrl();
        put(url);
        String type = request.getHeader("Content-Type");
        String body = request.getBody().clone().readUtf8();
        if (type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            put(HttpUrl.get("http://form/?" + body));
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (head > 0 && name.find() && name.start() < head) {
                    values.put(name.group(1), part.substring(head + 4, part.length() - 2));
                }
            }
        }
    }

    private void put(HttpUrl query) {
        for (String name : query.queryParameterNames()) {
            values.put(name, query.queryParameter(name));
        }
    }

    String need(String name) {
        String value = values.get(name);
        if (value == null || value.isEmpty()) {
            throw new Backend.Fail(Backend.MISSING, "缺少参数 " + name);
        }
        return value;
    }

    /** user_id 与 user_sign 对得上的用户 */
    Data.User user() {
        Data.User user = data.user(need("user_id"));
        if (user == null || !user.user_sign.equals(need("user_sign"))) {
            throw new Backend.Fail(Backend.WRONG_CREDENTIALS, "用户验证失败，请重新登录");
        }
        return user;
    }

    /** 本服务器上 path 的完整地址 */
    String address(String path) {
        return url.resolve("/" + path).toString();
    }
}
