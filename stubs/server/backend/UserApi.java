/*
 * Part of the backend stand-in (see Backend): the user endpoints, client/login,
 * newclient/mid_userinfo (GET query or POST multipart) and newclientV4/register (a new install gets
 * a guest of its own, the same one again for the same devid).
 */
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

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
        backend.route("newclientV4/register", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                String devid = p.need("devid");
                int last = 0;
                for (Data.User user : p.data.users) {
                    if (devid.equals(user.devid)) {
                        return Collections.singletonMap("data", info(p, user));
                    }
                    last = Math.max(last, Integer.parseInt(user.user_id));
                }
                // 新游客：新的 id 与签名，名字为 id
                Data.User guest = new Data.User();
                guest.devid = devid;
                guest.user_id = guest.user_name = String.valueOf(last + 1);
                guest.user_sign = UUID.randomUUID().toString().substring(19).replace("-", "");
                guest.user_image = "img/avatar_" + guest.user_id + ".png";
                guest.vip_type = guest.vip_time = "false";
                guest.flag = "0";
                p.data.users.add(guest);
                return Collections.singletonMap("data", info(p, guest));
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
