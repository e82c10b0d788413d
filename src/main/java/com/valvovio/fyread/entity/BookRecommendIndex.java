/*
 * Monthly page data wrapped one level deep. Callers go through getData().getList(), and either
 * step can return null when nothing was filled.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;
import com.valvovio.fyread.recomment.lib.BookRecommendData;

import java.util.List;

/**
 * 包月页：data 里的推荐区列表。
 */
public class BookRecommendIndex extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends BaseEntity {
        private List<BookRecommendData> list;

        public List<BookRecommendData> getList() {
            return list;
        }
    }
}
