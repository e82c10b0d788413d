/*
 * Entity for one book inside a recommend section. Every field has a getter and none has a setter,
 * so values only come from parsing the response.
 */
package com.valvovio.fyread.recomment.lib;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 推荐栏目里的一本书。
 */
public class BookRecommendInfo extends BaseEntity {
    private int book_id;
    private String book_name;
    private String author_name;
    private String cover_url;
    private String description;
    private String category_name;
    /**
     * The click count is kept as a string, so any numeric use needs parsing.
     */
    private String all_click;
    /**
     * Monthly-VIP status is held twice, as this string and as the boolean is_monthvip, and each
     * getter returns its own field as stored.
     */
    private String month_vip;
    private boolean is_monthvip;
    private String user_image;

    public int getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getAll_click() {
        return all_click;
    }

    public String getMonth_vip() {
        return month_vip;
    }

    public boolean getIs_monthvip() {
        return is_monthvip;
    }

    public String getUser_image() {
        return user_image;
    }
}
