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
    List<PayType> pay_types = new ArrayList<>();
    List<Amount> recharge_amounts = new ArrayList<>();
    String recharge_comments;
    List<Order> orders = new ArrayList<>();
    // category.json：榜单、频道（书 id 列表）、有声书、打赏与评论
    List<CategoryApi.Rank> ranks = new ArrayList<>();
    Map<String, List<Integer>> channels;
    List<CategoryApi.Voice> voice_books = new ArrayList<>();
    List<CategoryApi.Reward> book_rewards = new ArrayList<>();
    List<CategoryApi.Comment> vc_comments = new ArrayList<>();
    // start.json: shelves and reading records by user id, recommended and hot books, who signed in today, month sections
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
        /** 注册的游客：所在设备 */
        String devid;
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

    /** 支付方式：15 支付宝，19 微信；status "2" 为网页支付，在 pay_url 完成 */
    static class PayType {
        String pay_type;
        String pay_name;
        String pay_tips;
        String status;
        String pay_url;
    }

    /** 充值金额：pay_money 元得 pay_money × exchange_rate 书币，另送 give_money */
    static class Amount {
        String pay_money;
        String give_money;
        String exchange_rate;
    }

    /** 充值订单：支付渠道的回调本服务器没有，订单一直未支付 */
    static class Order {
        int order_id;
        String user_id;
        String pay_type;
        int pay_money;
        String rtype;
        boolean paid;
    }
    // 消息、首充活动、包月价格，订阅（即已购章节）、打赏与充值记录（my.json）
    List<Map<String, String>> messages, month_types, buy_orders, gifts, recharges;
    Map<String, String> first_recharge;
    // bookstore.json：横幅、推荐栏目、阅读偏好、书单
    List<Map<String, String>> banners;
    List<Section> sections;
    Map<String, Integer> clicks;
    List<Map<String, String>> hobbies;
    Map<String, List<String>> user_hobbies;
    List<Booklist> booklists;

    static class Section {
        int type_id;
        String type_name;
        int ui_type;
        long period;
        List<Integer> books;
    }

    static class Booklist {
        String booklist_id;
        String type;
        String title;
        String description;
    }

    // details.json：书的附加信息、书评与回复、粉丝（书架是 start.json 的 shelves）
    Map<String, BookExtra> book_extras = new HashMap<>();
    List<BookComment> book_comments = new ArrayList<>();
    List<BookFan> book_fans = new ArrayList<>();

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
