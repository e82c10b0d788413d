/*
 * Retrofit interface declaring three GET endpoints for reading: chapter content, reading-record
 * sync and book reward. Every method sends user_id, user_sign and devos as query parameters
 * alongside its own. Each returns a Retrofit Call that does nothing until the caller executes or
 * enqueues it. RewardDialog, for example, gets an instance through ApiFactory.create and enqueues
 * rewardBook.
 */
package com.valvovio.fyread.reading.view.api;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReadingApiService {

    /**
     * 章节内容；is_buy 为 1 或 2 时购买未购的收费章节（1 为自动购买）
     */
    @GET("newclientV4/chapter_content")
    Call<HttpResult<BaseListEntity<ChapterInfo>>> getChapterContent(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
            @Query("book_id") String book_id, @Query("chapter_id") String chapter_id, @Query("is_buy") String is_buy, @Query("devos") String devos);

    /**
     * 同步阅读记录
     */
    @GET("client/sync_read_record")
    Call<HttpResult<Object>> syncReadRecord(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
            @Query("book_id") String book_id, @Query("chapter_id") String chapter_id, @Query("devos") String devos);

    /**
     * 打赏书籍
     */
    @GET("newclient/book_reward")
    Call<HttpResult<Object>> rewardBook(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
            @Query("book_id") String book_id, @Query("money") String money, @Query("devos") String devos);
}
