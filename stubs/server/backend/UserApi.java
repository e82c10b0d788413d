/*
 * Part of the backend stand-in (see Backend): the user endpoints, client/login and
 * newclient/mid_userinfo (GET query or POST multipart).
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class UserApi {

    static void register(Backend backend) {
        backend.route("client/login", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                String account = p.need("user");
                String password = p.need("password");
                for (Data.User user : p.data.users) {
                    if (account.equals(user.account) && password.equals(user.password)) {
                        return info(p, user);
                    }
                }
                throw new Backend.Fail(Backend.WRONG_CREDENTIALS, "用户名或密码错误");
            }
        });
        backend.route("newclient/mid_userinfo", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                return info(p, p.user());
            }
        });
    }

    /** 回给应用的用户信息：不含账号密码，头像为本服务器上的地址 */
    static Map<String, Object> info(Params p, Data.User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", user.user_id);
        info.put("user_sign", user.user_sign);
        info.put("user_name", user.user_name);
        info.put("user_image", p.address(user.user_image));
        info.put("money", user.money);
        info.put("vip_type", user.vip_type);
        info.put("vip_time", user.vip_time);
        info.put("flag", user.flag);
        return info;
    }
}
