/*
 * Holds the reading state handed to BookReadActivity: which book and chapter to open, where in the
 * chapter to start, and whether the book is a local text file. BookReadActivity rebuilds the
 * object with Gson from a JSON string in the Intent, so these field names are the JSON keys. As
 * the reader turns chapters and scrolls, the activity rewrites chapter_id, chapter_name,
 * start_word, line_text and is_buy in place. It passes this same object to menu items and to
 * IBookReading.
 */
package com.valvovio.fyread.reading.data.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

import java.util.Date;

/**
 * 阅读信息：打开哪本书的哪一章、从哪里开始读，也用作书签（BookMarks）
 */
public class ReadInfo extends BaseEntity {
    private int book_id;
    private String book_name;
    /**
     * For a network book this is the server chapter id. When fromSD is true it is the zero-based
     * index into the local catalog, and loadChapter and turnChapter use it as that index.
     */
    private int chapter_id;
    private String chapter_name;
    private String cover_url;
    private int chapter_count;
    private int last_update_chapter_id;
    /**
     * BookReadActivity clamps this to the range 0 to the text length before scrolling, so -1 opens
     * at the top. savePosition writes back the character offset of the first visible line.
     */
    private int start_word; // 开始阅读的字位置，-1 表示从头
    /**
     * Up to 20 characters of the displayed text starting at start_word, written by savePosition
     * together with the history record.
     */
    private String line_text;
    private Date read_time;
    private int read_flag;
    /**
     * Sent to the server with each content request. turnChapter resets any value other than 1 to
     * 0, so only 1 carries over to the next chapter.
     */
    private int is_buy;
    private int open_pos;
    private String voiceBookId;
    private int voiceSignType;
    /**
     * When true, loadChapter reads titles and text from SdCacheUtils and does not use
     * ChapterFileStore or the server.
     */
    private boolean fromSD;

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

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public int getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public void setLast_update_chapter_id(int last_update_chapter_id) {
        this.last_update_chapter_id = last_update_chapter_id;
    }

    public int getStart_word() {
        return start_word;
    }

    public void setStart_word(int start_word) {
        this.start_word = start_word;
    }

    public String getLine_text() {
        return line_text;
    }

    public void setLine_text(String line_text) {
        this.line_text = line_text;
    }

    public Date getRead_time() {
        return read_time;
    }

    public void setRead_time(Date read_time) {
        this.read_time = read_time;
    }

    public int getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getOpen_pos() {
        return open_pos;
    }

    public void setOpen_pos(int open_pos) {
        this.open_pos = open_pos;
    }

    public String getVoiceBookId() {
        return voiceBookId;
    }

    public void setVoiceBookId(String voiceBookId) {
        this.voiceBookId = voiceBookId;
    }

    public int getVoiceSignType() {
        return voiceSignType;
    }

    public void setVoiceSignType(int voiceSignType) {
        this.voiceSignType = voiceSignType;
    }

    public boolean isFromSD() {
        return fromSD;
    }

    public void setFromSD(boolean fromSD) {
        this.fromSD = fromSD;
    }
}
