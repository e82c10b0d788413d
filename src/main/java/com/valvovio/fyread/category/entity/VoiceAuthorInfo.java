/*
 * A narrator record with name, description and cover image. It has getters only and is
 * Serializable through BaseEntity.
 */
package com.valvovio.fyread.category.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 听书的主播
 */
public class VoiceAuthorInfo extends BaseEntity {
    private String author_name;
    private String description;
    private String cover_url;

    public String getAuthor_name() {
        return author_name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_url() {
        return cover_url;
    }
}
