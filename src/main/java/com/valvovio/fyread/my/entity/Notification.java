package com.valvovio.fyread.my.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 通知
 */
public class Notification extends BaseEntity {
}
