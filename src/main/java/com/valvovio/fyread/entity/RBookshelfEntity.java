/*
 * Bookshelf data. The inherited list is the shelf itself, read_record is a separate paged list of
 * reading history, and rbook is a plain list of suggested books.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.reading.data.entity.BookData;

import java.util.List;

/**
 * 书架：用户书架上的书（data）、阅读记录（read_record）与书架为空时的推荐书（rbook）。
 */
public class RBookshelfEntity extends BaseListEntity<BookData> {
    private BaseListEntity<BookData> read_record;
    private List<BookData> rbook;

    public BaseListEntity<BookData> getRead_record() {
        return read_record;
    }

    public List<BookData> getRbook() {
        return rbook;
    }
}
