package com.valvovio.fyread.lib.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 排行榜里的一本书。
 */
public class BookRankDetailInfo extends BaseEntity {
    private String book_id;

    public String getBook_id() {
        return book_id;
    }
}
