/*
 * One comment or reply, held as string fields: the ids of the comment, the book and the author,
 * plus the author's nickname, avatar address and text. All ids are strings, so compare them with
 * equals rather than ==.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 一条书评或回复
 */
public class BookCommentInfo extends BaseEntity {
    private String comment_id;
    private String book_id;
    private String user_id;
    private String nick_name;
    private String user_image;
    private String content;

    public String getComment_id() {
        return comment_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getContent() {
        return content;
    }
}
