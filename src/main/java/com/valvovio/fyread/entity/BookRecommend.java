/*
 * Bookstore home data: banners, recommendation sections, and the books under the sections, held in
 * the inherited paged list of BookRecommendInfo.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.banner.BannerInfo;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.recomment.lib.BookRecommendData;
import com.valvovio.fyread.recomment.lib.BookRecommendInfo;

import java.util.List;

/**
 * 书城首页：横幅、推荐栏目，data 为栏目下方分页的书。
 */
public class BookRecommend extends BaseListEntity<BookRecommendInfo> {
    private List<BannerInfo> banner;
    private List<BookRecommendData> list;

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public List<BookRecommendData> getList() {
        return list;
    }
}
