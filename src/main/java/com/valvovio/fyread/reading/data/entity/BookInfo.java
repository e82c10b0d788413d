/*
 * Holds a book's details as returned by the server: bibliographic data, counts, first and latest
 * chapter, and sale state such as listing, free and monthly flags. Only first_chapter_id can be
 * changed after creation; every other field is exposed through a getter alone.
 */
package com.valvovio.fyread.reading.data.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 书籍详情（服务器返回）
 */
public class BookInfo extends BaseEntity {
    private int book_id;
    private String book_name;
    private String author_name;
    private String category_name;
    private int words_count;
    private String description;
    private int read_num;
    private String cover_url;
    private int chapter_count;
    private int first_chapter_id;
    private String first_chapter_name;
    private int last_update_chapter_id;
    private String last_update_chapter_name;
    /**
     * This is kept as text; turning it into a Date needs a parse with the pattern noted beside it,
     * unlike BookData, which stores a Date.
     */
    private String last_update_chapter_date; // yyyy-MM-dd HH:mm:ss
    private long off_time; // 下架倒计时，0 表示不下架
    /**
     * Test against "false" before parsing: Integer.parseInt("false") throws NumberFormatException,
     * while "3600" parses to 3600 seconds.
     */
    private String is_free; // "false" 或限免剩余秒数
    /**
     * The same rule as is_free applies: compare with "false" first, then parse the number of
     * seconds.
     */
    private String nearing_free; // "false" 或距限免的秒数
    private String month_vip; // "1" 为包月书
    private String is_recommend;
    private int status;
    /**
     * This is a boolean, whereas BookData keeps is_finish as a string in which "-1" marks a local
     * book, so the value cannot be copied across directly.
     */
    private boolean is_finish;
    private boolean is_collection;

    public int getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getWords_count() {
        return words_count;
    }

    public String getDescription() {
        return description;
    }

    public int getRead_num() {
        return read_num;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public int getFirst_chapter_id() {
        return first_chapter_id;
    }

    public void setFirst_chapter_id(int first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public String getFirst_chapter_name() {
        return first_chapter_name;
    }

    public int getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public String getLast_update_chapter_name() {
        return last_update_chapter_name;
    }

    public String getLast_update_chapter_date() {
        return last_update_chapter_date;
    }

    public long getOff_time() {
        return off_time;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getNearing_free() {
        return nearing_free;
    }

    public String getMonth_vip() {
        return month_vip;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public int getStatus() {
        return status;
    }

    public boolean getIs_finish() {
        return is_finish;
    }

    public boolean getIs_collection() {
        return is_collection;
    }
}
