package com.valvovio.fyread.bookstore.entity;

import com.valvovio.fyread.comment.entity.BaseListEntity;

/**
 * 书城收藏的书单。
 */
public class BookCollect extends BaseListEntity<BookCollectInfo> {
}
