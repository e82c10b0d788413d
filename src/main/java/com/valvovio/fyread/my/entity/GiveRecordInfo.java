package com.valvovio.fyread.my.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 打赏记录：一本书
 */
public class GiveRecordInfo extends BaseEntity {
    private String book_id;
    private String cover_url;

    public String getBook_id() {
        return book_id;
    }

    public String getCover_url() {
        return cover_url;
    }
}
