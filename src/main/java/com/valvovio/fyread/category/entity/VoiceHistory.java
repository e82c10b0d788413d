/*
 * Listening progress for one book in the VoiceHistory table: the book id plus the last chapter's
 * id and, in extra, its name. Setters fill all three fields, and getters expose the two chapter
 * fields of records that VoiceHistoryManager returns.
 */
package com.valvovio.fyread.category.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 听书记录（表 VoiceHistory）：最后收听的章节 id 与章节名 (extra)
 */
public class VoiceHistory extends BaseEntity {
    private String book_id;
    private String historychapter_id;
    private String extra;

    public String getHistorychapter_id() {
        return historychapter_id;
    }

    public String getExtra() {
        return extra;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setHistorychapter_id(String historychapter_id) {
        this.historychapter_id = historychapter_id;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
