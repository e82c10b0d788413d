package com.valvovio.fyread.category;

import com.valvovio.fyread.category.entity.VCBookCommentInfo;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** [details] 为编译写的最小形式，由 [category] 的正式实现取代。 */
public interface CategoryApi {
    @GET("newclientV4/book_comment_v420")
    Call<HttpResult<BaseListEntity<VCBookCommentInfo>>> getBookComments(@Query("user_id") String userId, @Query("user_sign") String userSign,
            @Query("book_id") String bookId, @Query("page_size") String pageSize, @Query("page_now") String pageNow, @Query("version") String version);
}
