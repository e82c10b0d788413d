/*
 * A user who tipped a book: avatar, nickname and score, with the score kept as a string rather
 * than a number.
 */
package com.valvovio.fyread.category.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 听书详情里的打赏用户
 */
public class VoiceRewardInfo extends BaseEntity {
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
