/*
 * Part of the backend stand-in (see Backend): the endpoints of the start screens. The bookshelf
 * (newclientV4/get_bookshelf, client/delect_bookshelf, client/add_bookshelf), the check-in state
 * (newclient/user_data_sign), search and hot books (newclient/seach, newclientV4/hotword_v430) and
 * the month page's sections (newclient/month_vip).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StartApi {

    static void register(Backend backend) {
        backend.route("newclientV4/get_bookshelf", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                String user = p.user().user_id;
                Map<String, Object> content = data(books(p, list(p.data.shelves, user)));
                content.put("read_record", data(books(p, list(p.data.read_records, user))));
                // 推荐书：不在书架上的书，带分类
                List<Object> recommend = new ArrayList<>();
                for (int id : p.data.recommend_books) {
                    if (find(list(p.data.shelves, user), id) == null) {
                        Map<String, Object> book = book(p, p.data.book(id), -1);
                        book.put("type_id", p.data.book(id).type_id);
                        recommend.add(book);
                    }
                }
                content.put("rbook", recommend);
                return content;
            }
        });
        backend.route("client/delect_bookshelf", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                String user = p.user().user_id;
                for (String id : p.need("book_id").split(",")) {
                    list(p.data.shelves, user).remove(find(list(p.data.shelves, user), Integer.parseInt(id)));
                    list(p.data.read_records, user).remove(find(list(p.data.read_records, user), Integer.parseInt(id)));
                }
                return null;
            }
        });
        backend.route("client/add_bookshelf", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                List<Data.Shelved> shelf = list(p.data.shelves, p.user().user_id);
                int id = Integer.parseInt(p.need("book_id"));
                if (p.data.book(id) == null) {
                    throw new Backend.Fail(Backend.MISSING, "没有这本书");
                }
                keep(shelf, id, Integer.parseInt(p.need("chapter_id")));
                return null;
            }
        });
        backend.route("newclient/user_data_sign", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("is_sign", p.data.signed_users.contains(p.user().user_id));
                return data(sign);
            }
        });
        backend.route("newclient/seach", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                String word = p.need("seach");
                List<Object> found = new ArrayList<>();
                for (Data.Book book : p.data.books) {
                    if (book.book_name.contains(word) || book.author_name.contains(word)) {
                        found.add(book(p, book, -1));
                    }
                }
                return data(found);
            }
        });
        backend.route("newclientV4/hotword_v430", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                List<Object> hot = new ArrayList<>();
                for (int id : p.data.hot_books) {
                    hot.add(book(p, p.data.book(id), -1));
                }
                return data(hot);
            }
        });
        backend.route("newclient/month_vip", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                p.user();
                List<Object> sections = new ArrayList<>();
                for (Data.Section section : p.data.month_sections) {
                    List<Object> books = new ArrayList<>();
                    for (int id : section.books) {
                        books.add(BookstoreApi.info(p, p.data.book(id)));
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type_id", section.type_id);
                    item.put("type_name", section.type_name);
                    item.put("booklist", books);
                    sections.add(item);
                }
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("list", sections);
                return data(list);
            }
        });
    }

    /** 一本书，带最新章节；readChapter 为读到的章节（-1 为没读过） */
    static Map<String, Object> book(Params p, Data.Book book, int readChapter) {
        Data.Chapter last = book.chapters.get(book.chapters.size() - 1);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("book_id", book.book_id);
        info.put("book_name", book.book_name);
        info.put("author_name", book.author_name);
        info.put("cover_url", p.address(book.cover_url));
        info.put("description", book.description);
        info.put("last_update_chapter_id", last.chapter_id);
        info.put("last_update_chapter_name", last.chapter_name);
        info.put("all_chapter", book.chapters.size());
        info.put("last_read_chapter_id", readChapter);
        for (Data.Chapter chapter : book.chapters) {
            if (chapter.chapter_id == readChapter) {
                info.put("last_read_chapter_name", chapter.chapter_name);
            }
        }
        info.put("month_vip", book.month_vip);
        info.put("is_finish", book.is_finish);
        return info;
    }

    private static List<Object> books(Params p, List<Data.Shelved> entries) {
        List<Object> books = new ArrayList<>();
        for (Data.Shelved entry : entries) {
            books.add(book(p, p.data.book(entry.book_id), entry.chapter_id));
        }
        return books;
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("data", data);
        return content;
    }

    static List<Data.Shelved> list(Map<String, List<Data.Shelved>> lists, String userId) {
        if (!lists.containsKey(userId)) {
            lists.put(userId, new ArrayList<Data.Shelved>());
        }
        return lists.get(userId);
    }

    /** 这本书读到 chapterId：已在列表里的改章节，不在的加到最前 */
    static void keep(List<Data.Shelved> list, int bookId, int chapterId) {
        Data.Shelved entry = find(list, bookId);
        if (entry == null) {
            entry = new Data.Shelved();
            entry.book_id = bookId;
            list.add(0, entry);
        }
        entry.chapter_id = chapterId;
    }

    static Data.Shelved find(List<Data.Shelved> list, int bookId) {
        for (Data.Shelved entry : list) {
            if (entry.book_id == bookId) {
                return entry;
            }
        }
        return null;
    }
}
