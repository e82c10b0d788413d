package com.valvovio.fyread.reading.view.api;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public interface ReadingApiService {
    @GET("client/chapter_content")
    Call<HttpResult<BaseListEntity<ChapterInfo>>> getChapterContent(@Query("user_id") String userId, @Query("user_sign") String token,
            @Query("book_id") String bookId, @Query("chapter_id") String chapterId, @Query("is_buy") String isBuy, @Query("devos") String devos);

    @GET("client/read_record")
    Call<HttpResult<Object>> syncReadRecord(@Query("user_id") String userId, @Query("user_sign") String token,
            @Query("book_id") String bookId, @Query("chapter_id") String chapterId, @Query("devos") String devos);
}
