package com.valvovio.fyread.my.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 消费或订阅记录：一本书
 */
public class OrderRecodInfo extends BaseEntity {
    private String book_id;
    private String cover_url;

    public String getBook_id() {
        return book_id;
    }

    public String getCover_url() {
        return cover_url;
    }
}
