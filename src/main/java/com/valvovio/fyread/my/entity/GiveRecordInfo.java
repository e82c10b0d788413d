/*
 * Holds one tip record row as read from the server, with every value kept as a string;
 * GiveRecordItemBinding reads its name, title, money and time.
 */
package com.valvovio.fyread.my.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 打赏记录：一本书
 */
public class GiveRecordInfo extends BaseEntity {
    private String book_id;
    private String cover_url;
    private String book_name;
    private String title;
    /**
     * This is a string, not a number, so it is shown as sent and used directly as the
     * rechargecoin_text argument.
     */
    private String money;
    private String submit_time;

    public String getBook_id() {
        return book_id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getSubmit_time() {
        return submit_time;
    }
}
