/*
 * Response content for list endpoints, wrapping the items in a data list that may be null.
 */
package com.valvovio.fyread.comment.entity;

import java.util.List;

/**
 * 列表数据：content 里的 data 数组。
 */
public class BaseListEntity<T> extends BaseEntity {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
