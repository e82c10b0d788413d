/*
 * Mutable holder for the content to share. ShareDialog reads text, title and url through the
 * getters; the other fields are only written here.
 */
package com.valvovio.fyread.share;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 分享的内容：文字、标题、链接、图片和来源站点
 */
public class ShareInfo extends BaseEntity {
    /**
     * Each string stays null until its setter is called.
     */
    private String text;
    private String imageUrl;
    private String title;
    private String url;
    private String site;
    private String siteUrl;
    /**
     * Stays 0 until setShareType is called.
     */
    private int shareType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
