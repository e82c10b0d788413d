/*
 * Pairs one top comment with a page of its replies; both use the BookCommentInfo shape.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseListEntity;

/**
 * 一条书评 (comment) 和它的一页回复 (data)
 */
public class BookInfoCommentReply extends BaseListEntity<BookCommentInfo> {
    private BookCommentInfo comment;

    public BookCommentInfo getComment() {
        return comment;
    }
}
