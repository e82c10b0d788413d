/*
 * Declares the Retrofit GET endpoints behind the bookstore screens, and each method returns an
 * unexecuted Call whose body is parsed into an HttpResult wrapper. All four requests send the
 * session's user_id and user_sign as query parameters. The hot-recommend, book-fans and
 * more-booklist calls also carry a page_now value for paging. The collection call instead puts
 * devos into the URL path.
 */
package com.valvovio.fyread.bookstore.api;

import com.valvovio.fyread.bookstore.entity.BookCollect;
import com.valvovio.fyread.bookstore.entity.BookCollectInfo;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.entity.BookRecommend;
import com.valvovio.fyread.entity.BookRewardCheck;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IBookstoreApi {

    /**
     * 书城热门接口
     */
    @GET("newclientV4/index_recommend_v420")
    Call<HttpResult<BookRecommend>> getBookRecommendDatas(@Query("user_id") String userId,
                                                          @Query("user_sign") String userSign,
                                                          @Query("page_now") int pageNow);

    /**
     * 书城收藏接口
     */
    @GET("client/book_recommend/devos/{devos}.shtml")
    Call<HttpResult<BookCollect>> getBookCollectDatas(@Path("devos") String devos,
                                                      @Query("user_id") String userId,
                                                      @Query("user_sign") String userSign);

    /**
     * 查询书籍贡献榜以及贡献值
     */
    @GET("author/book_fans")
    Call<HttpResult<BaseListEntity<BookRewardCheck>>> getBookRewardCheck(@Query(
            "user_id") String userId, @Query("user_sign") String userSign, @Query("book_id")
            String bookId, @Query("page_size") String pageSize, @Query("page_now") String
            pageNow);

    /**
     * 获取更多书单列表
     */
    @GET("newclient/more_booklist")
    Call<HttpResult<BaseListEntity<BookCollectInfo>>> getMoreBookList(
            @Query("user_id") String userId,
            @Query("user_sign") String userSign, @Query("devos") String devos,
            @Query("type") String type, @Query("page_size") String pageSize,
            @Query("page_now") String pageNow,
            @Query("version") String version);

}
