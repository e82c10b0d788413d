/*
 * A fan shown on the detail page, with an avatar address and the coins spent as an integer.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 详情页的粉丝：头像和消费的书币
 */
public class NewBookRewardInfo extends BaseEntity {
    private String user_image;
    private int score;

    public String getUser_image() {
        return user_image;
    }

    public int getScore() {
        return score;
    }
}
