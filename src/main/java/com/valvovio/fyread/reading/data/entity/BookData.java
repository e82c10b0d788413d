/*
 * Describes one book on the shelf or in reading history, including a book read from local storage,
 * with a getter and setter for every field. It tracks the latest update (chapter id, name, date),
 * chapter counts, and the reading position as a chapter index plus a word offset. isFromSD and
 * getBookStr derive values from these fields, and a transient flag holds selection state.
 */
package com.valvovio.fyread.reading.data.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

import java.util.Date;

/**
 * 书籍（书架与阅读记录 TextBookHistory，也是服务器书架的条目）
 */
public class BookData extends BaseEntity {
    private int book_id;
    private String book_name;
    private String author_name;
    private String cover_url;
    private String type_id;
    private int last_update_chapter_id;
    private String last_update_chapter_name;
    /**
     * This is a java.util.Date, unlike BookInfo's matching field, which is a string, so no parsing
     * is needed here.
     */
    private Date last_update_chapter_date;
    private int all_chapter; // 总章节数
    private int surplus; // 未读章节数
    private int last_read_chapter_id;
    private String last_read_chapter_name;
    private int cindex; // 上次阅读章节的序号
    private int start_word; // 上次阅读的字位置
    private Date submit_time; // 阅读时间
    private String is_recommend;
    private String month_vip;
    private String is_finish; // 本地书为 "-1"
    /**
     * If the object goes through Java serialization, this flag is dropped and comes back false;
     * getBookStr ignores it too.
     */
    private transient boolean selected;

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

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public int getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public void setLast_update_chapter_id(int last_update_chapter_id) {
        this.last_update_chapter_id = last_update_chapter_id;
    }

    public String getLast_update_chapter_name() {
        return last_update_chapter_name;
    }

    public void setLast_update_chapter_name(String last_update_chapter_name) {
        this.last_update_chapter_name = last_update_chapter_name;
    }

    public Date getLast_update_chapter_date() {
        return last_update_chapter_date;
    }

    public void setLast_update_chapter_date(Date last_update_chapter_date) {
        this.last_update_chapter_date = last_update_chapter_date;
    }

    public int getAll_chapter() {
        return all_chapter;
    }

    public void setAll_chapter(int all_chapter) {
        this.all_chapter = all_chapter;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getLast_read_chapter_id() {
        return last_read_chapter_id;
    }

    public void setLast_read_chapter_id(int last_read_chapter_id) {
        this.last_read_chapter_id = last_read_chapter_id;
    }

    public String getLast_read_chapter_name() {
        return last_read_chapter_name;
    }

    public void setLast_read_chapter_name(String last_read_chapter_name) {
        this.last_read_chapter_name = last_read_chapter_name;
    }

    public int getCindex() {
        return cindex;
    }

    public void setCindex(int cindex) {
        this.cindex = cindex;
    }

    public int getStart_word() {
        return start_word;
    }

    public void setStart_word(int start_word) {
        this.start_word = start_word;
    }

    public Date getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(Date submit_time) {
        this.submit_time = submit_time;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getMonth_vip() {
        return month_vip;
    }

    public void setMonth_vip(String month_vip) {
        this.month_vip = month_vip;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    /**
     * 本地（SD卡）书籍：goSDReading 记录时 is_finish 为 "-1"
     */
    public boolean isFromSD() {
        // Comparing from the literal side means a null is_finish returns false instead of
        // throwing.
        return "-1".equals(is_finish);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 书架比较用：书籍及其更新信息
     */
    public String getBookStr() {
        // Example: book 12 with update chapter 345, 80 chapters, 3 unread and is_finish "0" gives
        // "12,345,80,3,0;", and a null is_finish prints "null". Names, reading position and dates
        // are left out, so only changes to these five values make two strings differ. The trailing
        // semicolon separates entries when strings for several books are joined.
        return book_id + "," + last_update_chapter_id + "," + all_chapter + "," + surplus + "," + is_finish + ";";
    }
}
