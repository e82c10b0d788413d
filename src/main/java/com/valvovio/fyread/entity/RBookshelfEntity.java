package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.reading.data.entity.BookData;

/**
 * 书架：用户书架上的书（data）。
 */
public class RBookshelfEntity extends BaseListEntity<BookData> {
}
