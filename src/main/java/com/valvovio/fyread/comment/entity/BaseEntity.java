package com.valvovio.fyread.comment.entity;

import java.io.Serializable;

/**
 * 实体基类。
 */
public class BaseEntity implements Serializable {
}
