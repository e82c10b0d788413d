/*
 * One audiobook in a channel list. VoiceChannelAdapter reads its name, author, cover and
 * description for each row, and book_id identifies the book; only getters exist.
 */
package com.valvovio.fyread.category.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 听书频道里的一本有声书
 */
public class VoiceChannelInfo extends BaseEntity {
    private String book_id;
    private String book_name;
    private String author_name;
    private String cover_url;
    private String description;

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

    public String getDescription() {
        return description;
    }
}
