/*
 * Part of the backend stand-in (see Backend): the bookstore endpoints (home page, reading
 * preference, book lists).
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the bookstore paths from the shared Data. The home page rewrites banner and cover paths
 * through p.address and lists all books ten per page. The hobby endpoints read and replace a
 * user's hobby ids in user_hobbies, which the home page then uses to filter the preference section
 * (102). A request without user_id is served as a guest, but a wrong signature still fails.
 */
class BookstoreApi {
    static final int PREFERENCE_SECTION = 102;

    static void register(Backend backend) {
        backend.route("newclientV4/index_recommend_v420", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.User user = userOrGuest(p);
                List<Object> banners = new ArrayList<>();
                for (Map<String, String> banner : p.data.banners) {
                    Map<String, String> item = new LinkedHashMap<>(banner);
                    item.put("img_url", p.address(banner.get("img_url")));
                    if (banner.containsKey("link_url")) {
                        item.put("link_url", p.address(banner.get("link_url")));
                    }
                    banners.add(item);
                }
                List<Object> sections = new ArrayList<>();
                long now = System.currentTimeMillis() / 1000;
                for (Data.Section section : p.data.sections) {
                    List<String> hobbies = user == null ? null : p.data.user_hobbies.get(user.user_id);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("type_id", section.type_id);
                    item.put("type_name", section.type_name);
                    item.put("ui_type", section.ui_type);
                    // 倒计时：本期 (period 秒一期) 还剩的秒数
                    item.put("time", section.period == 0 ? 0 : section.period - now % section.period);
                    List<Object> books = new ArrayList<>();
                    for (int id : section.books) {
                        Data.Book book = p.data.book(id);
                        if (section.type_id != PREFERENCE_SECTION || hobbies == null || hobbies.contains(book.type_id)) {
                            books.add(info(p, book));
                        }
                    }
                    item.put("booklist", books);
                    sections.add(item);
                }
                List<Object> all = new ArrayList<>();
                for (Data.Book book : p.data.books) {
                    all.add(info(p, book));
                }
                Map<String, Object> content = new LinkedHashMap<>();
                content.put("banner", banners);
                content.put("list", sections);
                content.put("data", page(all, Integer.parseInt(p.need("page_now")), 10));
                return content;
            }
        });
        backend.route("newclientV4/user_hobby_item", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                List<String> chosen = p.data.user_hobbies.get(p.user().user_id);
                List<Object> items = new ArrayList<>();
                for (Map<String, String> hobby : p.data.hobbies) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>(hobby);
                    item.put("is_select", chosen != null && chosen.contains(hobby.get("hobby_id")));
                    items.add(item);
                }
                return Collections.singletonMap("data", items);
            }
        });
        backend.route("newclientV4/edit_user_hobby", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                p.data.user_hobbies.put(p.user().user_id, Arrays.asList(p.need("hobby").split(",")));
                return null;
            }
        });
        backend.route("client/book_recommend/devos/1.shtml", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                userOrGuest(p);
                return Collections.singletonMap("data", p.data.booklists);
            }
        });
        backend.route("newclient/more_booklist", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                userOrGuest(p);
                String type = p.need("type");
                List<Object> lists = new ArrayList<>();
                for (Data.Booklist list : p.data.booklists) {
                    if (list.type.equals(type)) {
                        lists.add(list);
                    }
                }
                return Collections.singletonMap("data", page(lists, Integer.parseInt(p.need("page_now")),
                        Integer.parseInt(p.need("page_size"))));
            }
        });
    }

    /** 没带 user_id 的是游客；带了的要签名对得上 */
    static Data.User userOrGuest(Params p) {
        try {
            return p.user();
        } catch (Backend.Fail f) {
            if (f.code == Backend.MISSING) {
                return null;
            }
            throw f;
        }
    }

    /**
     * For page 2 and size 10 over 15 items, from = min(15, 10) = 10, which gives items 10 to 14; a
     * page past the end gives an empty list.
     */
    static List<Object> page(List<Object> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** 推荐栏目里的一本书 */
    static Map<String, Object> info(Params p, Data.Book book) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("book_id", book.book_id);
        info.put("book_name", book.book_name);
        info.put("author_name", book.author_name);
        info.put("cover_url", p.address(book.cover_url));
        info.put("description", book.description);
        info.put("category_name", book.type_name);
        info.put("all_click", String.valueOf(p.data.clicks.get(String.valueOf(book.book_id))));
        info.put("month_vip", book.month_vip);
        info.put("is_monthvip", "1".equals(book.month_vip));
        return info;
    }
}
