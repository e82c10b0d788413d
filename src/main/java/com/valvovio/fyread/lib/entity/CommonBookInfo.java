package com.valvovio.fyread.lib.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 书目列表里的一本书。
 */
public class CommonBookInfo extends BaseEntity {
    private String book_id;
    private String book_name;
    private String author_name;
    private String cover_url;

    public String getBook_id() {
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
}
