/*
 * One fan-ranking entry: display name, avatar address and an integer score. This differs from
 * BookRewardInfo, whose score is a string.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 粉丝榜的一位粉丝
 */
public class BookRewardCheck extends BaseEntity {
    private String user_name;
    private String user_image;
    private int score;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public int getScore() {
        return score;
    }
}
