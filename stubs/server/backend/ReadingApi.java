/*
 * Part of the backend stand-in (see Backend): the reading endpoints. newclientV4/chapter_content
 * gives a chapter's text, or buys an unbought paid chapter when the request says is_buy 1 or 2 and
 * the balance covers it (the purchase goes into the user's buy_orders); else it marks the chapter
 * is_buy 1, or 2 when the price is above the balance; client/chapterlist pages a book's catalog;
 * client/sync_read_record keeps the last chapter read; newclient/book_reward takes a reward off the
 * balance and adds it to the book's fans and the user's gift records.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ReadingApi {
    /** 余额不足 */
    static final int NO_MONEY = 602;
    static final int NOT_FOUND = 3;

    static void register(Backend backend) {
        backend.route("newclientV4/chapter_content", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.Book book = book(p);
                Data.Chapter chapter = book.chapters.get(0);
                int id = Integer.parseInt(p.need("chapter_id"));
                for (Data.Chapter c : book.chapters) {
                    if (c.chapter_id == id) {
                        chapter = c;
                    }
                }
                if (id != 0 && chapter.chapter_id != id) {
                    throw new Backend.Fail(NOT_FOUND, "章节不存在");
                }
                int isBuy = 0;
                if (chapter.is_vip == 1 && chapter.price > 0) {
                    Data.User user = p.user();
                    boolean bought = bought(p.data, user, chapter);
                    if (!bought && user.money >= chapter.price && p.need("is_buy").matches("[12]")) {
                        pay(user, chapter.price);
                        p.data.buy_orders.add(record(user, book, "chapter_id", String.valueOf(chapter.chapter_id), chapter.price));
                        bought = true;
                    }
                    isBuy = bought ? 0 : user.money < chapter.price ? 2 : 1;
                }
                Map<String, Object> item = chapter(p, book, chapter);
                item.put("is_buy", isBuy);
                item.put("chapter_content", isBuy == 0 ? chapter.text : "");
                return list(item);
            }
        });
        backend.route("client/chapterlist", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.Book book = book(p);
                int size = Integer.parseInt(p.need("page_size"));
                int from = (Integer.parseInt(p.need("page_now")) - 1) * size;
                List<Map<String, Object>> items = new ArrayList<>();
                for (int i = from; i < book.chapters.size() && i < from + size; i++) {
                    int index = "1".equals(p.need("order")) ? book.chapters.size() - 1 - i : i;
                    items.add(chapter(p, book, book.chapters.get(index)));
                }
                return list(items.toArray());
            }
        });
        backend.route("client/sync_read_record", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                StartApi.keep(StartApi.list(p.data.read_records, p.user().user_id), book(p).book_id, Integer.parseInt(p.need("chapter_id")));
                return null;
            }
        });
        backend.route("newclient/book_reward", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.User user = p.user();
                Data.Book book = book(p);
                int amount = Integer.parseInt(p.need("money"));
                pay(user, amount);
                Map<String, String> gift = record(user, book, "title", "打赏", amount);
                gift.put("sound", "0");
                p.data.gifts.add(gift);
                Data.BookFan fan = null;
                for (Data.BookFan f : p.data.book_fans) {
                    if (f.book_id == book.book_id && f.user_id.equals(user.user_id)) {
                        fan = f;
                    }
                }
                if (fan == null) {
                    fan = new Data.BookFan();
                    fan.book_id = book.book_id;
                    fan.user_id = user.user_id;
                    p.data.book_fans.add(fan);
                }
                fan.score += amount;
                Map<String, Object> money = new LinkedHashMap<>();
                money.put("money", user.money);
                return money;
            }
        });
    }

    private static Data.Book book(Params p) {
        Data.Book book = p.data.book(Integer.parseInt(p.need("book_id")));
        if (book == null) {
            throw new Backend.Fail(NOT_FOUND, "书籍不存在");
        }
        return book;
    }

    /** 该用户买过这一章（订阅记录里有它） */
    private static boolean bought(Data data, Data.User user, Data.Chapter chapter) {
        for (Map<String, String> order : data.buy_orders) {
            if (user.user_id.equals(order.get("user_id")) && String.valueOf(chapter.chapter_id).equals(order.get("chapter_id"))) {
                return true;
            }
        }
        return false;
    }

    /** 一条订阅或打赏记录，时间为现在 */
    private static Map<String, String> record(Data.User user, Data.Book book, String key, String value, int money) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("user_id", user.user_id);
        record.put("book_id", String.valueOf(book.book_id));
        record.put(key, value);
        record.put("money", String.valueOf(money));
        record.put("submit_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return record;
    }

    private static void pay(Data.User user, int price) {
        if (user.money < price) {
            throw new Backend.Fail(NO_MONEY, "余额不足");
        }
        user.money -= price;
    }

    /** 章节信息，不含正文 */
    private static Map<String, Object> chapter(Params p, Data.Book book, Data.Chapter chapter) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("book_id", book.book_id);
        item.put("book_name", book.book_name);
        item.put("book_cover", p.address(book.cover_url));
        item.put("author_name", book.author_name);
        item.put("chapter_id", chapter.chapter_id);
        item.put("chapter_name", chapter.chapter_name);
        item.put("volume_id", 0);
        item.put("is_vip", chapter.is_vip);
        item.put("sortid", chapter.sortid);
        item.put("word_count", chapter.text.length());
        item.put("price", chapter.price);
        return item;
    }

    private static Map<String, Object> list(Object... items) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("data", items);
        return content;
    }
}
