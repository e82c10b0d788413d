package com.valvovio.fyread.comment.entity;

/**
 * 单个数据：content 里的 data 对象。
 */
public class BaseDataEntity<T> extends BaseEntity {
    private T data;

    public T getData() {
        return data;
    }
}
