package com.valvovio.fyread.bookstore.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/** [details] 为编译写的最小形式，由 [bookstore] 的正式实现取代。 */
public class BookCollectInfo extends BaseEntity {
}
