/*
 * Part of the backend stand-in (see Backend): the server's data, read from stubs/server/data.json
 * for each started server and changed in place by the endpoints.
 */
package backend;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class Data {
    List<User> users = new ArrayList<>();

    static class User {
        String user_id;
        String user_sign;
        String account;
        String password;
        String user_name;
        String user_image;
        int money;
        String vip_type;
        String vip_time;
        String flag;
    }

    static Data load() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/data.json"), "UTF-8")) {
            return new Gson().fromJson(in, Data.class);
        }
    }

    User user(String id) {
        for (User user : users) {
            if (user.user_id.equals(id)) {
                return user;
            }
        }
        return null;
    }
}
