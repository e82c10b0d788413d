/*
 * Empty BaseEntity subtype that adds no fields or methods.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

public class BaseBookCollectData extends BaseEntity {
}
