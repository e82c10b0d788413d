/*
 * Holds the book name of one of the user's reviews, with a getter only.
 */
package com.valvovio.fyread.my.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 我的评价
 */
public class MyEvaluate extends BaseEntity {
    private String book_name;

    public String getBook_name() {
        return book_name;
    }
}
