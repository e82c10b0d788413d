/*
 * Holds one book list record: its id, title and description.
 */
package com.valvovio.fyread.bookstore.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 一个书单。
 */
public class BookCollectInfo extends BaseEntity {
    private String booklist_id;
    private String title;
    private String description;
}
