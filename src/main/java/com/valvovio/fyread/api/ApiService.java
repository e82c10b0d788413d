/*
 * Declares the app's Retrofit HTTP endpoints for accounts, bookshelf, catalogue, ranking, search,
 * chapters and comments. Retrofit builds an implementation of the interface at runtime. It
 * resolves each relative path against the configured base URL and returns a Call that the caller
 * runs with execute or enqueue. Every method wraps its payload in HttpResult, and some nest a
 * BaseDataEntity or BaseListEntity inside it. Most calls carry the user_id and user_sign pair plus
 * a devos value, so callers supply the same session values on nearly every request. Paging values
 * such as page_now and page_size are passed as strings.
 */
package com.valvovio.fyread.api;

import com.valvovio.fyread.comment.entity.BaseDataEntity;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.entity.BaseBookCollectData;
import com.valvovio.fyread.entity.BaseBookDetail;
import com.valvovio.fyread.entity.BookCommentInfo;
import com.valvovio.fyread.entity.BookInfoCommentReply;
import com.valvovio.fyread.entity.BookRecommendIndex;
import com.valvovio.fyread.entity.BookRewardInfo;
import com.valvovio.fyread.entity.CheckinInfo;
import com.valvovio.fyread.entity.CommentBaseListEntity;
import com.valvovio.fyread.entity.GiveDetailInfo;
import com.valvovio.fyread.entity.PreferenceData;
import com.valvovio.fyread.entity.RBookshelfEntity;
import com.valvovio.fyread.entity.RankInfo;
import com.valvovio.fyread.entity.RegisterInfo;
import com.valvovio.fyread.entity.TheLastChapterData;
import com.valvovio.fyread.lib.entity.BookRankDetailInfo;
import com.valvovio.fyread.lib.entity.CommonBookInfo;
import com.valvovio.fyread.lib.entity.UserInfo;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * 查询用户偏好
     */
	@GET("newclientV4/user_hobby_item")
	Call<HttpResult<PreferenceData>> getUserHobbyItems(@Query("user_id")String user_id, @Query("user_sign") String user_sign);		
	
	/**
	 * 提示
	 */
	@GET("newclient/login_tip")
	Call<HttpResult<UserInfo>> getLoginTip(@Query("user_id")String user_id, @Query("user_sign")String user_sign, @Query("devos")String devos);
	
	/**
	 * 删除书架
	 */
	@GET("client/delect_bookshelf")
	Call<HttpResult<Object>> deleteBookshelf(@Query("user_id")String user_id, @Query("user_sign")String user_sign, @Query("book_id")String book_id, @Query("devos")String devos);

	/**
	 * 发送验证码
	 */
	@GET("client/sms_code")
	Call<HttpResult<Object>> sendSmsCode(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("phone")String phone, @Query("devos")String devos, @Query("devid")String devid);

	/**
	 * 绑定手机号
	 */
	@GET("newclientV4/bindmob")
	Call<HttpResult<Object>> bindMobile(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("mobile")String mobile, @Query("devid")String devid, @Query("vcode")String vcode, @Query("devos")String devos);

	/**
	 * 第三方账号注册
	 */
	@GET("newclientV4/register_open")
	Call<HttpResult<Object>> registerOpen(@Query("unionid")String unionid, @Query("openid")String openid,
			@Query("user_name")String user_name, @Query("user_icon")String user_icon, @Query("devos")String devos,
			@Query("frid")String frid, @Query("devid")String devid, @Query("user_sign")String user_sign);

	/**
	 * 添加评论
	 */
	@GET("NewclientV4/add_comment")
	Call<HttpResult<Object>> addComment(@Query("user_id")String user_id, @Query("user_sign")String user_sign, @Query("book_id")String book_id,
			@Query("fid")String fid, @Query("to_uid")String to_uid, @Query("content")String content, @Query("nick_name")String nick_name,
			@Query("score")String score, @Query("devos")String devos);

	/**
	 * 查询书架
	 */
	@GET("newclientV4/get_bookshelf")
	Call<HttpResult<RBookshelfEntity>> getBookshelf(@QueryMap Map<String, String> parames);

	/**
	 * 获取用户信息
	 */
	@Multipart
	@POST("newclient/mid_userinfo")
	Call<HttpResult<UserInfo>> getMidUserInfo(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign, @Part("devos") RequestBody devos);

	/**
	 * 头像上传
	 */
	@Multipart
	@POST("client/head_img_up")
	Call<HttpResult<Object>> uploadHeadImg(@Part("user_id") RequestBody user_id, @Part("user_sign") RequestBody user_sign,
			@Part("devid") RequestBody devid, @Part MultipartBody.Part file);

	/**
	 * 获取签到信息
	 */
	@GET("newclient/user_data_sign")
	Call<HttpResult<BaseDataEntity<CheckinInfo>>> getCheckinInfo(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("devos") String devos);

	/**
	 * 检查用户
	 */
	@GET("client/user_check")
	Call<HttpResult<BaseDataEntity<RegisterInfo>>> checkUser(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("devos") String devos, @Query("devid") String devid);

	/**
	 * 修改密码
	 */
	@FormUrlEncoded
	@POST("client/update_password")
	Call<HttpResult<Object>> updatePassword(@Field("user_id")String user_id, @Field("user_sign")String user_sign,
			@Field("p1")String p1, @Field("p2")String p2, @Field("devos")String devos);

	/**
	 * 用户登录
	 */
	@FormUrlEncoded
	@POST("client/login")
	Call<HttpResult<UserInfo>> login(@Field("user") String user, @Field("password") String password,
			@Field("user_id") String user_id, @Field("user_sign") String user_sign,
			@Field("devid") String devid, @Field("devos") String devos);

	/**
	 * Rank 详情
	 */
	@GET("newclient/rank_xq")
	Call<HttpResult<BaseListEntity<BookRankDetailInfo>>> getRankDetails(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("devos")String devos, @Query("way")String way, @Query("rank_type")String rank_type, @Query("page_size")String page_size,
			@Query("page_now")String page_now, @Query("version")String version);

	/**
	 * 修改用户偏好
	 */
	@Multipart
	@POST("newclientV4/edit_user_hobby")
	Call<HttpResult<Object>> editUserHobby(@Part("user_id")RequestBody user_id, @Part("user_sign")RequestBody user_sign, @Part("hobby")RequestBody hobby);

	/**
	 * 注册
	 */
	@GET("newclientV4/register")
	Call<HttpResult<BaseDataEntity<RegisterInfo>>> register(@Query("devid")String devid, @Query("devos")String devos, @Query("user_sign")String user_sign);

	/**
	 * 搜索
	 */
	@GET("newclient/seach")
	Call<HttpResult<BaseListEntity<CommonBookInfo>>> searchBooks(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("seach")String seach, @Query("devos")String devos);

	/**
	 * 设置密码
	 */
	@FormUrlEncoded
	@POST("client/set_password")
	Call<HttpResult<Object>> setPassword(@Field("user_id")String user_id, @Field("user_sign")String user_sign,
			@Field("password") String password, @Field("pass_sign")String pass_sign, @Field("devos")String devos);

	/**
	 * 手机设置密码
	 */
	@FormUrlEncoded
	@POST("newclient/mobile_password")
	Call<HttpResult<Object>> setMobilePassword(@Field("user_id") String user_id, @Field("user_sign") String user_sign,
			@Field("nick_name") String nick_name, @Field("password") String password, @Field("sex") String sex,
			@Field("pass_sign") String pass_sign);

	/**
	 * 获取目录
	 */
	@GET("client/chapterlist")
	Call<HttpResult<BaseListEntity<ChapterInfo>>> getChapterList(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("devos")String devos, @Query("book_id")String book_id, @Query("order")String order, @Query("page_size")String page_size,
			@Query("page_now")String page_now, @Query("version")String version);


	/**
	 * 猜你喜欢
	 */
	@GET("newclient/guess_you_like")
	Call<HttpResult<BaseListEntity<CommonBookInfo>>> getGuessYouLike(@Query("user_id")String user_id, @Query("user_sign")String user_sign, @Query("devos")String devos);

	/**
	 * 包月榜
	 */
	@GET("newclient/month_vip")
	Call<HttpResult<BookRecommendIndex>> getMonthVip(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("devos")String devos, @Query("version")String version);

	/**
	 * 推荐书籍列表
	 */
	@GET("newclientV4/recommend_book_list")
	Call<HttpResult<BaseBookCollectData>> getRecommendBookList(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("devos")String devos, @Query("brid")String brid, @Query("version")String version);

	/**
	 * 订阅用户
	 */
	@GET("Client/subscribe_details")
	Call<HttpResult<BaseListEntity<GiveDetailInfo>>> getSubscribeDetails(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("type")String type, @Query("book_id")String book_id, @Query("page_now")String page_now, @Query("devos")String devos);

	/**
	 * 热词搜索
	 */
	@GET("newclientV4/hotword_v430")
	Call<HttpResult<BaseListEntity<CommonBookInfo>>> getHotWords(@Query("user_id")String user_id, @Query("user_sign")String user_sign, @Query("devos")String devos);

	/**
	 * Rank 总榜单
	 */
	@GET("newclient/rank")
	Call<HttpResult<BaseListEntity<RankInfo>>> getRank(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("devos")String devos, @Query("version")String version);

	/**
	 * 作者书籍
	 */
	@GET("newclient/author_book")
	Call<HttpResult<BaseListEntity<CommonBookInfo>>> getAuthorBooks(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("devos")String devos, @Query("author_uid")String author_uid, @Query("version")String version);

	/**
	 * 订阅用户VC
	 */
	@GET("NewclientVC/subscribe_details")
	Call<HttpResult<BaseListEntity<GiveDetailInfo>>> getSubscribeDetailsVc(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("type")String type, @Query("book_id")String book_id, @Query("page_now")String page_now, @Query("devos")String devos);

	/**
	 * 该书结尾
	 */
	@GET("newclientV4/chapter_end")
	Call<HttpResult<TheLastChapterData>> getLastChapter(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("book_id") String book_id);

	/**
	 * 添加书架
	 */
	@GET("client/add_bookshelf")
	Call<HttpResult<Object>> addBookshelf(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("book_id") String book_id,
			@Query("chapter_id") String chapter_id,@Query("devos") String devos);

	/**
	 * 订阅用户
	 */
	@GET("NewclientVC/subscribe")
	Call<HttpResult<BaseListEntity<GiveDetailInfo>>> getSubscribe(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("type")String type, @Query("book_id")String book_id, @Query("page_now")String page_now, @Query("devos")String devos);

	/**
	 * 书籍信息
	 */
	@GET("newclientV4/bookinfo")
	Call<HttpResult<BaseBookDetail>> getBookInfo(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("book_id") String book_id, @Query("devos") String devos, @Query("pt") String pt);

	/**
	 * 更多打赏
	 */
	@GET("newclient/more_bookreward")
	Call<HttpResult<BaseListEntity<BookRewardInfo>>> getMoreBookReward(@Query("user_id")String user_id, @Query("user_sign")String user_sign,
			@Query("book_id")String book_id, @Query("page_size")String page_size, @Query("page_now")String page_now, @Query("devos")String devos);
	/**
	 * 评论点赞
	 */
	@GET("newclientV4/praise")
	Call<HttpResult<Object>> praise(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("praise_id") String praise_id, @Query("to_uid") String to_uid, @Query("devos") String devos);

	/**
	 * 书评区评论
	 */
	@GET("newclientV4/book_comment_v420")
	Call<HttpResult<CommentBaseListEntity>> getBookComments(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("page_now") String page_now, @Query("page_size") String page_size,  @Query("book_id") String book_id, @Query("devos") String devos);

	/**
	 * 获取评论回复
	 */
	@GET("author/user_comment_reiy")
	Call<HttpResult<BookInfoCommentReply>> getUserComments(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("page_now") String page_now, @Query("page_size") String page_size, @Query("fid") String user_fid,  @Query("devos") String devos);

	/**
	 * 更多热门评论
	 */
	@GET("newclientV4/more_hot_comment")
	Call<HttpResult<BaseListEntity<BookCommentInfo>>> getMoreHotComments(@Query("user_id") String user_id, @Query("user_sign") String user_sign,
			@Query("book_id") String book_id, @Query("page_now") String page_now, @Query("page_size") String page_size, @Query("devos") String devos);

}
