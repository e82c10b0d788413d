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
    // [start]: shelves and reading records by user id, recommended and hot books, who signed in today, month sections
    Map<String, List<Shelved>> shelves = new HashMap<>();
    Map<String, List<Shelved>> read_records = new HashMap<>();
    List<Integer> recommend_books = new ArrayList<>();
    List<Integer> hot_books = new ArrayList<>();
    List<String> signed_users = new ArrayList<>();
    List<Section> month_sections = new ArrayList<>();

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

    static class Shelved {
        int book_id;
        int chapter_id;
    }

    static class Section {
        int type_id;
        String type_name;
        List<Integer> books;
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
}
