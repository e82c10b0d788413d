package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

public class BookCommentInfo extends BaseEntity {
}
