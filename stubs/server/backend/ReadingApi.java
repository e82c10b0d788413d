/*
 * Part of the backend stand-in (see Backend): the reading endpoints. newclientV4/chapter_content
 * gives a chapter's text, or marks an unbought paid chapter is_buy 1 and buys it when the request
 * says is_buy 1 or 2 (602 when the balance is short); client/chapterlist pages a book's catalog;
 * client/sync_read_record keeps the last chapter read; newclient/book_reward takes a reward off the
 * balance.
 */
package backend;

import java.util.ArrayList;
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
                boolean open = true;
                if (chapter.is_vip == 1 && chapter.price > 0) {
                    Data.User user = p.user();
                    String key = user.user_id + ":" + chapter.chapter_id;
                    String isBuy = p.need("is_buy");
                    if (!p.data.bought.contains(key) && ("1".equals(isBuy) || "2".equals(isBuy))) {
                        pay(user, chapter.price);
                        p.data.bought.add(key);
                    }
                    open = p.data.bought.contains(key);
                }
                Map<String, Object> item = chapter(p, book, chapter);
                item.put("is_buy", open ? 0 : 1);
                item.put("chapter_content", open ? chapter.text : "");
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
                List<Data.Shelved> records = StartApi.list(p.data.read_records, p.user().user_id);
                Data.Shelved record = StartApi.find(records, book(p).book_id);
                if (record == null) {
                    record = new Data.Shelved();
                    record.book_id = book(p).book_id;
                    records.add(0, record);
                }
                record.chapter_id = Integer.parseInt(p.need("chapter_id"));
                return null;
            }
        });
        backend.route("newclient/book_reward", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.User user = p.user();
                book(p);
                pay(user, Integer.parseInt(p.need("money")));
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
