/*
 * Part of the backend stand-in (see Backend): the book details endpoints: a book's details with
 * its comments, fans and similar books, comments and their replies,
 * adding a comment or reply, the fans list and a book's end.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DetailsApi {
    /** 没有这本书或这条评论 */
    static final int NOT_FOUND = 3;

    static void register(Backend backend) {
        backend.route("newclientV4/bookinfo", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.Book book = book(p);
                List<Map<String, Object>> comments = comments(p, book.book_id, 0);
                List<Map<String, Object>> fans = fans(p, book.book_id);
                // 有声版：一个时为它的 id（type 1），几个时为本书 id（type 2，按本书列出），没有时为 ""（type 0）；数据里没有漫画版
                List<String> voices = new ArrayList<>();
                for (CategoryApi.Voice voice : p.data.voice_books) {
                    if (voice.text_book_id.equals(String.valueOf(book.book_id))) {
                        voices.add(voice.book_id);
                    }
                }
                Map<String, Object> voice = voices.size() == 1 ? map("book_id", voices.get(0), "type", "1")
                        : voices.isEmpty() ? map("book_id", "", "type", "0") : map("book_id", String.valueOf(book.book_id), "type", "2");
                return map("data", info(p, book),
                        "book_vc", map("voice", voice, "cartoon", map("book_id", "")),
                        "similar_books", map("list", similar(p, book)),
                        "comment", map("list", page(comments, 1, 3), "count", comments.size(), "score", score(p.data, book.book_id)),
                        "bookfans", page(fans, 1, 3), "book_fan_num", fans.size());
            }
        });
        backend.route("newclientV4/book_comment_v420", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                return list(p, comments(p, book(p).book_id, 0));
            }
        });
        backend.route("author/user_comment_reiy", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.BookComment comment = comment(p.data, p.need("fid"));
                Map<String, Object> reply = list(p, comments(p, 0, comment.comment_id));
                reply.put("comment", row(p, comment));
                return reply;
            }
        });
        backend.route("NewclientV4/add_comment", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.BookComment comment = new Data.BookComment();
                comment.user_id = p.user().user_id;
                comment.book_id = book(p).book_id;
                comment.content = p.need("content");
                String fid = opt(p, "fid", "0");
                comment.fid = "0".equals(fid) ? 0 : comment(p.data, fid).comment_id;
                comment.score = Integer.parseInt(opt(p, "score", "0"));
                for (Data.BookComment c : p.data.book_comments) {
                    comment.comment_id = Math.max(comment.comment_id, c.comment_id);
                }
                comment.comment_id++;
                p.data.book_comments.add(comment);
                return null;
            }
        });
        backend.route("author/book_fans", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                return list(p, fans(p, book(p).book_id));
            }
        });
        backend.route("newclientV4/chapter_end", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.Book book = book(p);
                Data.Chapter last = book.chapters.get(book.chapters.size() - 1);
                return map("book_id", book.book_id, "is_finish", "1".equals(book.is_finish),
                        "chapter_id", last.chapter_id, "chapter_name", last.chapter_name);
            }
        });
    }

    /** 由键、值交替的参数组成的 JSON 对象 */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String opt(Params p, String name, String value) {
        try {
            return p.need(name);
        } catch (Backend.Fail f) {
            return value;
        }
    }

    static Data.Book book(Params p) {
        String id = p.need("book_id");
        Data.Book book = id.matches("\\d+") ? p.data.book(Integer.parseInt(id)) : null;
        if (book == null) {
            throw new Backend.Fail(NOT_FOUND, "没有这本书");
        }
        return book;
    }

    static Data.BookComment comment(Data data, String id) {
        for (Data.BookComment c : data.book_comments) {
            if (String.valueOf(c.comment_id).equals(id)) {
                return c;
            }
        }
        throw new Backend.Fail(NOT_FOUND, "没有这条评论");
    }

    /** 书的信息；登录用户还看到这本书在不在自己书架上 */
    static Map<String, Object> info(Params p, Data.Book book) {
        Data.BookExtra extra = p.data.book_extras.get(String.valueOf(book.book_id));
        extra = extra == null ? new Data.BookExtra() : extra;
        Data.Chapter first = book.chapters.get(0);
        Data.Chapter last = book.chapters.get(book.chapters.size() - 1);
        List<Data.Shelved> shelf = null;
        try {
            shelf = p.data.shelves.get(p.user().user_id);
        } catch (Backend.Fail notLoggedIn) {
        }
        return map("book_id", book.book_id, "book_name", book.book_name, "author_name", book.author_name,
                "category_name", book.type_name, "words_count", book.words_count, "description", book.description,
                "read_num", extra.read_num, "cover_url", p.address(book.cover_url), "chapter_count", book.chapters.size(),
                "first_chapter_id", first.chapter_id, "first_chapter_name", first.chapter_name,
                "last_update_chapter_id", last.chapter_id, "last_update_chapter_name", last.chapter_name,
                "last_update_chapter_date", extra.update_time, "off_time", extra.off_time, "is_free", extra.is_free,
                "nearing_free", extra.nearing_free, "month_vip", book.month_vip, "is_recommend", "0",
                "status", Integer.parseInt(book.is_finish), "is_finish", "1".equals(book.is_finish),
                "is_collection", shelf != null && StartApi.find(shelf, book.book_id) != null);
    }

    /** 其它的书 */
    static List<Map<String, Object>> similar(Params p, Data.Book book) {
        List<Map<String, Object>> books = new ArrayList<>();
        for (Data.Book b : p.data.books) {
            if (b != book) {
                books.add(map("book_id", String.valueOf(b.book_id), "book_name", b.book_name, "cover_url", p.address(b.cover_url)));
            }
        }
        return books;
    }

    /** bookId 不为 0 时为这本书的书评（fid 0），否则为书评 fid 的回复 */
    static List<Map<String, Object>> comments(Params p, int bookId, int fid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.BookComment c : p.data.book_comments) {
            if ((bookId == 0 || c.book_id == bookId) && c.fid == fid) {
                rows.add(row(p, c));
            }
        }
        return rows;
    }

    static Map<String, Object> row(Params p, Data.BookComment c) {
        Data.User user = p.data.user(c.user_id);
        return map("comment_id", String.valueOf(c.comment_id), "book_id", String.valueOf(c.book_id), "user_id", c.user_id,
                "nick_name", user.user_name, "user_image", p.address(user.user_image), "content", c.content);
    }

    /** 书评的平均分，一位小数 */
    static String score(Data data, int bookId) {
        int sum = 0;
        int count = 0;
        for (Data.BookComment c : data.book_comments) {
            if (c.book_id == bookId && c.fid == 0) {
                sum += c.score;
                count++;
            }
        }
        return String.valueOf(count == 0 ? 0 : Math.round(sum * 10.0 / count) / 10.0);
    }

    /** 这本书的粉丝，消费多的在前 */
    static List<Map<String, Object>> fans(Params p, int bookId) {
        List<Data.BookFan> fans = new ArrayList<>();
        for (Data.BookFan fan : p.data.book_fans) {
            if (fan.book_id == bookId) {
                fans.add(fan);
            }
        }
        Collections.sort(fans, new Comparator<Data.BookFan>() {
            @Override
            public int compare(Data.BookFan a, Data.BookFan b) {
                return b.score - a.score;
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.BookFan fan : fans) {
            Data.User user = p.data.user(fan.user_id);
            rows.add(map("user_id", fan.user_id, "user_name", user.user_name, "user_image", p.address(user.user_image), "score", fan.score));
        }
        return rows;
    }

    /** 一页列表 {"data":[...]}，页码 page_now 从 1 起，每页 page_size 条 */
    static Map<String, Object> list(Params p, List<Map<String, Object>> rows) {
        return map("data", page(rows, Integer.parseInt(opt(p, "page_now", "1")), Integer.parseInt(opt(p, "page_size", "10"))));
    }

    static <T> List<T> page(List<T> rows, int pageNow, int pageSize) {
        int from = Math.min(rows.size(), (pageNow - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }
}
