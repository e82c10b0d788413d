/*
 * Carries one chapter as the reading code passes it around: its book details, ids, title, text,
 * ordering, price and purchase fields, held as plain bean properties. BookCacheManager filters
 * chapters by chapter_id and is_vip and saves their text through ChapterFileStore under book_id
 * and chapter_id. BookReadActivity reads is_buy and sortid from server replies and from stored
 * lists.
 */
package com.valvovio.fyread.reading.data.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 章节信息（服务器返回，也缓存于 ChapterList 表）
 */
public class ChapterInfo extends BaseEntity {
    private int book_id;
    private String book_name;
    private String book_cover;
    private String author_name;
    /**
     * Together with book_id, this names the saved text file. For a local book, BookReadActivity
     * stores the catalog index here instead of a server id.
     */
    private int chapter_id;
    private String chapter_name;
    /**
     * BookCacheManager counts a chapter whose text is null or empty as not fetched and does not
     * save it.
     */
    private String chapter_content;
    private int volume_id;
    /**
     * Cache option 1 keeps only chapters whose is_vip is 0.
     */
    private int is_vip;
    /**
     * BookReadActivity records this as the chapter index in the reading history, or 0 when the
     * chapter is not in the stored list.
     */
    private int sortid;
    private int word_count;
    private int price;
    /**
     * In a content reply, BookReadActivity treats any value other than 0 as a chapter that must be
     * bought first and passes it to IBookReading.
     */
    private int is_buy;
    private String voice_url;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public void setBook_cover(String book_cover) {
        this.book_cover = book_cover;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_content() {
        return chapter_content;
    }

    public void setChapter_content(String chapter_content) {
        this.chapter_content = chapter_content;
    }

    public int getVolume_id() {
        return volume_id;
    }

    public void setVolume_id(int volume_id) {
        this.volume_id = volume_id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getVoice_url() {
        return voice_url;
    }
}
