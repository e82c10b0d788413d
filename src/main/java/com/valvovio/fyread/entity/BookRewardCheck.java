package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

public class BookRewardCheck extends BaseEntity {
}
