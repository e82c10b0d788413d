/*
 * End-of-book state: a finished flag and the last chapter's id and name, declared without any
 * methods.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 书的结尾：是否完结和最后一章
 */
public class TheLastChapterData extends BaseEntity {
    private int book_id;
    private boolean is_finish;
    private int chapter_id;
    private String chapter_name;
}
