/*
 * Holds a book's detail page in one object: the book's info, its voice and cartoon editions,
 * similar books, a comment preview and its fans. The nested types mirror the nesting of the data,
 * so a caller reaches the voice edition through getBook_vc().getVoice(). Any level may be null
 * when it was not filled.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;
import com.valvovio.fyread.lib.entity.CommonBookInfo;
import com.valvovio.fyread.reading.data.entity.BookInfo;

import java.util.ArrayList;

/**
 * 书籍详情：书的信息、有声版与漫画版、相似书、评论和粉丝
 */
public class BaseBookDetail extends BaseEntity {
    private BookInfo data;
    private BookVc book_vc;
    private SimilarBooks similar_books;
    private Comment comment;
    private ArrayList<NewBookRewardInfo> bookfans;
    /**
     * Kept apart from bookfans, so it need not equal bookfans.size().
     */
    private int book_fan_num;

    public BookInfo getData() {
        return data;
    }

    public BookVc getBook_vc() {
        return book_vc;
    }

    public SimilarBooks getSimilar_books() {
        return similar_books;
    }

    public Comment getComment() {
        return comment;
    }

    public ArrayList<NewBookRewardInfo> getBookfans() {
        return bookfans;
    }

    public int getBook_fan_num() {
        return book_fan_num;
    }

    /** 有声版与漫画版，book_id 为空表示没有 */
    public static class BookVc extends BaseEntity {
        private Edition cartoon;
        private Edition voice;

        public Edition getCartoon() {
            return cartoon;
        }

        public Edition getVoice() {
            return voice;
        }
    }

    /** type 只用于有声版：1 打开详情，2 打开列表 */
    public static class Edition extends BaseEntity {
        private String book_id;
        /**
         * Being a String, type must be compared with the strings "1" or "2", not with numbers.
         */
        private String type;

        public String getBook_id() {
            return book_id;
        }

        public String getType() {
            return type;
        }
    }

    public static class SimilarBooks extends BaseEntity {
        private ArrayList<CommonBookInfo> list;

        public ArrayList<CommonBookInfo> getList() {
            return list;
        }
    }

    /** 前几条评论、评论总数和平均评分 */
    public static class Comment extends BaseEntity {
        private ArrayList<BookCommentInfo> list;
        /**
         * count is the total number of comments while list holds only the first few, so
         * list.size() can be smaller than count.
         */
        private int count;
        /**
         * The average score is a string and must be parsed before it is used as a number.
         */
        private String score;

        public ArrayList<BookCommentInfo> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        public String getScore() {
            return score;
        }
    }
}
