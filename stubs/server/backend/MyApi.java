/*
 * Part of the backend stand-in (see Backend): the endpoints of the My screens, the account's first-recharge
 * banner, replies and likes received, month-VIP prices, purchase, subscription, gift and recharge
 * records and their per-book details. Lists are paged 10 a page by page_now.
 */
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MyApi {

    static void register(Backend backend) {
        // 没充过值的用户有首充活动
        backend.route("newclientV4/first_recharge", p -> mine(p, p.data.recharges, null).isEmpty()
                ? "{\"data\":" + new Gson().toJson(banner(p)) + "}" : "{}");
        backend.route("newclientV4/my_reply", p -> page(p, messages(p, false)));
        backend.route("newclientV4/my_like", p -> page(p, messages(p, true)));
        backend.route("newclient/month_type", p -> {
            p.user();
            return list(new ArrayList<Object>(p.data.month_types));
        });
        backend.route("newclient/my_buy", p -> page(p, byBook(rows(p, mine(p, p.data.buy_orders, null), null))));
        backend.route("newclient/subscribe_record", p -> page(p, rows(p, mine(p, p.data.buy_orders, null), null)));
        backend.route("Client/subscribe_details", p -> page(p, rows(p, mine(p, p.data.buy_orders, null), p.need("book_id"))));
        backend.route("newclient/give_record", p -> page(p, byBook(rows(p, mine(p, p.data.gifts, "0"), null))));
        backend.route("NewclientVC/give_record", p -> page(p, byBook(rows(p, mine(p, p.data.gifts, "1"), null))));
        backend.route("NewclientVC/subscribe", p -> page(p, rows(p, mine(p, p.data.gifts, "0"), p.need("book_id"))));
        backend.route("NewclientVC/subscribe_details", p -> page(p, rows(p, mine(p, p.data.gifts, "1"), p.need("book_id"))));
        backend.route("newclient/recharge_record", p -> page(p, new ArrayList<Object>(mine(p, p.data.recharges, null))));
    }

    private static Map<String, String> banner(Params p) {
        Map<String, String> banner = new LinkedHashMap<>();
        banner.put("url", p.address(p.data.first_recharge.get("url")));
        banner.put("web", p.address(p.data.first_recharge.get("web")));
        return banner;
    }

    /** 该用户的记录；sound 不为 null 时只要文字 ("0") 或有声 ("1") 作品的 */
    private static List<Map<String, String>> mine(Params p, List<Map<String, String>> records, String sound) {
        String id = p.user().user_id;
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : records) {
            if (id.equals(r.get("user_id")) && (sound == null || sound.equals(r.get("sound")))) {
                out.add(r);
            }
        }
        return out;
    }

    /** 记录加上书名、封面地址和标题（订阅的章节名或打赏的礼物）；bookId 不为 null 时只要这本书的 */
    private static List<Object> rows(Params p, List<Map<String, String>> records, String bookId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : records) {
            if (bookId != null && !bookId.equals(r.get("book_id"))) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>(r);
            Data.Book book = p.data.book(Integer.parseInt(r.get("book_id")));
            if (book != null) {
                row.put("book_name", book.book_name);
                row.put("cover_url", book.cover_url);
                for (Data.Chapter c : book.chapters) {
                    if (String.valueOf(c.chapter_id).equals(r.get("chapter_id"))) {
                        row.put("title", c.chapter_name);
                    }
                }
            }
            row.put("cover_url", p.address(row.get("cover_url")));
            out.add(row);
        }
        return out;
    }

    /** 每本书一行，书币相加 */
    @SuppressWarnings("unchecked")
    private static List<Object> byBook(List<Object> rows) {
        Map<String, Map<String, String>> books = new LinkedHashMap<>();
        for (Object o : rows) {
            Map<String, String> r = (Map<String, String>) o;
            Map<String, String> book = books.get(r.get("book_id"));
            if (book == null) {
                books.put(r.get("book_id"), r);
            } else {
                book.put("money", String.valueOf(Integer.parseInt(book.get("money")) + Integer.parseInt(r.get("money"))));
            }
        }
        return new ArrayList<Object>(books.values());
    }

    private static List<Object> messages(Params p, boolean likes) {
        Data.User me = p.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, String> m : p.data.messages) {
            if (me.user_id.equals(m.get("to")) && likes == m.containsKey("like_type")) {
                Data.User from = p.data.user(m.get("from"));
                Map<String, String> r = new LinkedHashMap<>(m);
                r.put("title", p.data.book(Integer.parseInt(m.get("book_id"))).book_name);
                r.put("user_id", from.user_id);
                r.put("nick_name", from.user_name);
                r.put("user_image", p.address(from.user_image));
                r.put("to_nickname", me.user_name);
                out.add(r);
            }
        }
        return out;
    }

    private static Map<String, Object> page(Params p, List<Object> rows) {
        int from = Math.min((Integer.parseInt(p.need("page_now")) - 1) * 10, rows.size());
        return list(rows.subList(Math.max(from, 0), Math.min(from + 10, rows.size())));
    }

    private static Map<String, Object> list(List<Object> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", new ArrayList<>(rows));
        return data;
    }
}
