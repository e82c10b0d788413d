/*
 * One book comment holding the commenter's avatar, nickname and text. It has only getters and is
 * Serializable through BaseEntity.
 */
package com.valvovio.fyread.category.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 书籍的一条评论
 */
public class VCBookCommentInfo extends BaseEntity {
    private String user_image;
    private String nick_name;
    private String content;

    public String getUser_image() {
        return user_image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getContent() {
        return content;
    }
}
