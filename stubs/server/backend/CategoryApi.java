/*
 * Part of the backend stand-in (see Backend): the app's CategoryApi endpoints (book channels,
 * category and rank lists, audio books with their chapters, comments) and ApiService's
 * newclient/rank and newclient/more_bookreward, from data/category.json and the shared books.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the category, rank, channel and audio-book paths from the shared Data without reading
 * user_id or user_sign. Each list is built as maps or JSON trees, with every cover, image and
 * audio path passed through p.address, then cut by page() into {"data": [...]}. An unknown rank or
 * audio book fails with NOT_FOUND (3).
 */
class CategoryApi {
    /** 没有这个榜单或这本有声书 */
    static final int NOT_FOUND = 3;

    static class Rank {
        String rank_id;
        String rank_name;
        List<Integer> book_ids;
    }

    static class Voice {
        String book_id;
        String book_name;
        String author_name;
        String cover_url;
        String description;
        String channel;
        String text_book_id;
        Map<String, String> author;
        List<Data.Chapter> chapters;
    }

    static class Reward {
        String book_id;
        String nick_name;
        String user_image;
        int score;
    }

    static class Comment {
        String book_id;
        String nick_name;
        String user_image;
        String content;
    }

    static void register(Backend backend) {
        backend.route("newclient/rank", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                return list(p.data.ranks);
            }
        });
        backend.route("newclient/book_rank", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                String rankType = p.need("rank_type");
                String tid = p.need("tid");
                // A tid of "0" falls back to fid, and a resulting type of "0" keeps every book of
                // the rank; for example, tid 0 with fid 0 gives the whole rank list.
                String type = "0".equals(tid) ? p.need("fid") : tid;
                for (Rank rank : p.data.ranks) {
                    if (rank.rank_id.equals(rankType)) {
                        List<Object> books = new ArrayList<>();
                        for (Data.Book book : books(p.data, rank.book_ids)) {
                            if ("0".equals(type) || type.equals(book.type_id)) {
                                books.add(item(p, String.valueOf(book.book_id), book.book_name, book.author_name, book.cover_url, book.description));
                            }
                        }
                        return page(p, books);
                    }
                }
                throw new Backend.Fail(NOT_FOUND, "没有这个榜单");
            }
        });
        backend.route("newclient/book_channel", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                List<Integer> ids = p.data.channels.get(p.need("type"));
                List<Object> books = new ArrayList<>();
                for (Data.Book book : books(p.data, ids == null ? Collections.<Integer>emptyList() : ids)) {
                    books.add(item(p, String.valueOf(book.book_id), book.book_name, book.author_name, book.cover_url, book.description));
                }
                return page(p, books);
            }
        });
        backend.route("NewclientVC/voice_channel", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                String type = p.need("type");
                List<Object> voices = new ArrayList<>();
                for (Voice voice : p.data.voice_books) {
                    if (type.equals(voice.channel) || type.equals(voice.text_book_id)) {
                        voices.add(item(p, voice));
                    }
                }
                return page(p, voices);
            }
        });
        backend.route("NewclientVC/voice_chapter", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                List<Data.Chapter> chapters = new ArrayList<>(voice(p).chapters);
                Collections.sort(chapters, new Comparator<Data.Chapter>() {
                    @Override
                    public int compare(Data.Chapter a, Data.Chapter b) {
                        return a.sortid - b.sortid;
                    }
                });
                if ("1".equals(p.need("order"))) {
                    Collections.reverse(chapters);
                }
                List<Object> answer = new ArrayList<>();
                for (Data.Chapter chapter : chapters) {
                    JsonObject item = new Gson().toJsonTree(chapter).getAsJsonObject();
                    // 每集的音频在本服务器上的地址
                    item.addProperty("voice_url", p.address("audio/" + chapter.chapter_id + ".mp3"));
                    answer.add(item);
                }
                return page(p, answer);
            }
        });
        backend.route("NewclientVC/voice_detail", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Voice voice = voice(p);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("book_id", voice.book_id);
                detail.put("book_name", voice.book_name);
                detail.put("description", voice.description);
                detail.put("chapter_count", String.valueOf(voice.chapters.size()));
                Map<String, String> author = new LinkedHashMap<>(voice.author);
                author.put("cover_url", p.address(author.get("cover_url")));
                detail.put("author", author);
                List<Object> recommend = new ArrayList<>();
                for (Voice other : p.data.voice_books) {
                    // This takes up to three other audio books of the same channel, in data order;
                    // != compares identity, which works because voice() returns the object from
                    // this same list.
                    if (other != voice && other.channel.equals(voice.channel) && recommend.size() < 3) {
                        recommend.add(item(p, other));
                    }
                }
                detail.put("recommend", recommend);
                List<Object> rewards = rewards(p, voice.book_id);
                detail.put("reward", rewards.subList(0, Math.min(3, rewards.size())));
                return detail;
            }
        });
        backend.route("newclient/more_bookreward", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                return page(p, rewards(p, p.need("book_id")));
            }
        });
        backend.route("NewclientVC/book_comment", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                String bookId = p.need("book_id");
                List<Object> comments = new ArrayList<>();
                for (Comment comment : p.data.vc_comments) {
                    if (comment.book_id.equals(bookId)) {
                        comments.add(user(p, comment.nick_name, comment.user_image, "content", comment.content));
                    }
                }
                // 文字书的书评与书详情的书评是同一份（DetailsApi 的 book_comments）
                for (Data.BookComment comment : p.data.book_comments) {
                    if (comment.fid == 0 && String.valueOf(comment.book_id).equals(bookId)) {
                        Data.User user = p.data.user(comment.user_id);
                        comments.add(user(p, user.user_name, user.user_image, "content", comment.content));
                    }
                }
                return page(p, comments);
            }
        });
    }

    /** 按 ids 顺序找到的书 */
    static List<Data.Book> books(Data data, List<Integer> ids) {
        List<Data.Book> books = new ArrayList<>();
        for (int id : ids) {
            books.add(data.book(id));
        }
        return books;
    }

    static Voice voice(Params p) {
        String bookId = p.need("book_id");
        for (Voice voice : p.data.voice_books) {
            if (voice.book_id.equals(bookId)) {
                return voice;
            }
        }
        throw new Backend.Fail(NOT_FOUND, "没有这本有声书");
    }

    /** 该书的打赏，按书币从多到少 */
    static List<Object> rewards(Params p, String bookId) {
        List<Reward> rewards = new ArrayList<>();
        for (Reward reward : p.data.book_rewards) {
            if (reward.book_id.equals(bookId)) {
                rewards.add(reward);
            }
        }
        Collections.sort(rewards, new Comparator<Reward>() {
            @Override
            public int compare(Reward a, Reward b) {
                return b.score - a.score;
            }
        });
        List<Object> list = new ArrayList<>();
        for (Reward reward : rewards) {
            list.add(user(p, reward.nick_name, reward.user_image, "score", String.valueOf(reward.score)));
        }
        return list;
    }

    static Map<String, Object> item(Params p, Voice voice) {
        return item(p, voice.book_id, voice.book_name, voice.author_name, voice.cover_url, voice.description);
    }

    static Map<String, Object> item(Params p, String id, String name, String author, String cover, String description) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("book_id", id);
        item.put("book_name", name);
        item.put("author_name", author);
        item.put("cover_url", p.address(cover));
        item.put("description", description);
        return item;
    }

    static Map<String, Object> user(Params p, String nickName, String image, String key, String value) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nick_name", nickName);
        user.put("user_image", p.address(image));
        user.put(key, value);
        return user;
    }

    /** 列表的一页：page_now 从 1 起，每页 page_size 条 */
    static Map<String, Object> page(Params p, List<?> all) {
        int size = Integer.parseInt(p.need("page_size"));
        // For page_now 3 and page_size 10 over 25 items, from = min(25, 20) = 20, which gives
        // items 20 to 24; Math.max treats a page_now of 0 or below as 1.
        int from = Math.min(all.size(), Math.max(0, Integer.parseInt(p.need("page_now")) - 1) * size);
        return list(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> list(List<?> data) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("data", data);
        return content;
    }
}
