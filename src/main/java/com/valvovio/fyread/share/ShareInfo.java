package com.valvovio.fyread.share;

/**
 * Smallest form written by [reading] for its share menu item; [details] owns the full class.
 */
public class ShareInfo {
    private String title;
    private String text;
    private String imageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
