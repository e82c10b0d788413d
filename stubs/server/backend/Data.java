/*
 * Part of the backend stand-in (see Backend): the server's data, read from the JSON files in
 * stubs/server/data (one per area, each holding its own top-level keys) for each started server and changed in place by the endpoints.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data {
    List<User> users = new ArrayList<>();
    List<Book> books = new ArrayList<>();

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

    static class Book {
        int book_id;
        String book_name;
        String author_name;
        String cover_url;
        String description;
        String type_id;
        String type_name;
        int words_count;
        String is_finish;
        String month_vip;
        List<Chapter> chapters;
    }

    static class Chapter {
        int chapter_id;
        String chapter_name;
        int sortid;
        int is_vip;
        int price;
        String text;
    }

    static Data load() throws IOException {
        JsonObject all = new JsonObject();
        File[] files = new File("stubs/server/data").listFiles();
        for (File file : files) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                    all.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Gson().fromJson(all, Data.class);
    }

    Book book(int id) {
        for (Book book : books) {
            if (book.book_id == id) {
                return book;
            }
        }
        return null;
    }

    User user(String id) {
        for (User user : users) {
            if (user.user_id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    // [details] 书架、书的附加信息、书评与回复、粉丝、只在相似书里出现的书
    /** 书架：用户 id → 书的 id，client/add_bookshelf 加入 */
    Map<String, List<Integer>> shelves = new HashMap<>();
    Map<String, BookExtra> book_extras = new HashMap<>();
    List<BookComment> book_comments = new ArrayList<>();
    List<BookFan> book_fans = new ArrayList<>();
    List<Map<String, String>> similar_cards = new ArrayList<>();

    /** 在读人数、更新时间，限免（"false" 或剩余秒数）与下架倒计时 */
    static class BookExtra {
        int read_num;
        String update_time = "";
        String is_free = "false";
        String nearing_free = "false";
        long off_time;
    }

    /** fid 为 0 是书评，否则是对书评 fid 的回复 */
    static class BookComment {
        int comment_id;
        int book_id;
        int fid;
        String user_id;
        String content;
        int score;
    }

    static class BookFan {
        int book_id;
        String user_id;
        int score;
    }
}
