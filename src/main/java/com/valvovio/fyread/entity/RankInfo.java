/*
 * One ranking list, identified by a string id and carrying its display name.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 一个榜单
 */
public class RankInfo extends BaseEntity {
    private String rank_id;
    private String rank_name;

    public String getRank_id() {
        return rank_id;
    }

    public String getRank_name() {
        return rank_name;
    }
}
