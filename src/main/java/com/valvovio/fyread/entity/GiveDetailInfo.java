/*
 * One subscription or tip record. money and submit_time are kept as raw strings, so formatting or
 * summing them is left to callers.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 一本书的订阅或打赏明细：title 为章节名或礼物名，money 为书币
 */
public class GiveDetailInfo extends BaseEntity {
    private String title;
    private String money;
    private String submit_time;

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
