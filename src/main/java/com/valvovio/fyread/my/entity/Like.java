package com.valvovio.fyread.my.entity;

/**
 * 收到的喜欢。like_type 1 喜欢你发表的作品，2 喜欢你的评论；点开同回复一样看 pid 的评论。
 */
public class Like extends ReplyData {
    private String like_type;

    public String getLike_type() {
        return like_type;
    }
}
