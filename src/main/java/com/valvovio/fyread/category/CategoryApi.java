package com.valvovio.fyread.category;

import com.google.gson.JsonObject;
import com.valvovio.fyread.category.entity.VCBookCommentInfo;
import com.valvovio.fyread.category.entity.VoiceChannelInfo;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.entity.BookRankDetailInfo;
import com.valvovio.fyread.lib.entity.CommonBookInfo;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 分类、排行、频道与听书的接口
 */
public interface CategoryApi {

	/**
	 * 书籍评论
	 */
	@GET("NewclientVC/book_comment")
	Call<HttpResult<BaseListEntity<VCBookCommentInfo>>> getBookComments(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("book_id") String book_id, @Query("page_size") String page_size, @Query("page_now") String page_now, @Query("version") String version);

	/**
	 * 频道书籍
	 */
	@GET("newclient/book_channel")
	Call<HttpResult<BaseListEntity<CommonBookInfo>>> getBookChannel(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("devos") String devos, @Query("type") String type, @Query("page_size") String page_size, @Query("page_now") String page_now,
			@Query("version") String version);

	/**
	 * 分类、榜单书籍
	 */
	@GET("newclient/book_rank")
	Call<HttpResult<BaseListEntity<BookRankDetailInfo>>> getBookRank(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("devos") String devos, @Query("tid") String tid, @Query("fid") String fid, @Query("rank_type") String rank_type,
			@Query("page_size") String page_size, @Query("page_now") String page_now, @Query("version") String version);

	/**
	 * 听书频道
	 */
	@GET("NewclientVC/voice_channel")
	Call<HttpResult<BaseListEntity<VoiceChannelInfo>>> getVoiceChannel(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("devos") String devos, @Query("type") String type, @Query("page_size") String page_size, @Query("page_now") String page_now,
			@Query("version") String version);

	/**
	 * 听书目录，order 为 "0" 正序、"1" 倒序
	 */
	@GET("NewclientVC/voice_chapter")
	Call<HttpResult<BaseListEntity<ChapterInfo>>> getVoiceChapters(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("devos") String devos, @Query("book_id") String book_id, @Query("type") String type, @Query("order") String order,
			@Query("page_size") String page_size, @Query("page_now") String page_now, @Query("version") String version);

	/**
	 * 听书详情：简介、主播、推荐 (recommend)、打赏 (reward) 与章节数
	 */
	@GET("NewclientVC/voice_detail")
	Call<HttpResult<JsonObject>> getVoiceDetail(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("book_id") String book_id, @Query("devos") String devos);
}
