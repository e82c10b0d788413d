package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseListEntity;

/**
 * 一页书评
 */
public class CommentBaseListEntity extends BaseListEntity<BookCommentInfo> {
}
