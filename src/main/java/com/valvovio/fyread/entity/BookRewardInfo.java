/*
 * A user who tipped a book: avatar, nickname and score. The score is held as a string and needs
 * parsing for arithmetic.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 打赏一本书的用户
 */
public class BookRewardInfo extends BaseEntity {
    private String user_image;
    private String nick_name;
    private String score;

    public String getUser_image() {
        return user_image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getScore() {
        return score;
    }
}
