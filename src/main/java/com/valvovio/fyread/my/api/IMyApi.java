package com.valvovio.fyread.my.api;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.my.entity.GiveRecordInfo;
import com.valvovio.fyread.my.entity.Like;
import com.valvovio.fyread.my.entity.Month;
import com.valvovio.fyread.my.entity.OrderRecodInfo;
import com.valvovio.fyread.my.entity.RechargeRecordInfo;
import com.valvovio.fyread.my.entity.ReplyData;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 我的：账户、消息、包月与各种记录
 */
public interface IMyApi {
	/**
	 * 首充活动，content 为 JSON 文本 {"data":{"url","web"}}，没有活动时没有 data
	 */
	@Multipart
	@POST("newclientV4/first_recharge")
	Call<HttpResult<String>> checkFirstRecharge(@PartMap Map<String, RequestBody> params);

	/**
	 * 收到的回复
	 */
	@GET("newclientV4/my_reply")
	Call<HttpResult<BaseListEntity<ReplyData>>> getBookReplys(@QueryMap Map<String, String> params);

	/**
	 * 收到的喜欢
	 */
	@GET("newclientV4/my_like")
	Call<HttpResult<BaseListEntity<Like>>> getBookLikes(@QueryMap Map<String, String> params);

	/**
	 * 包月价格
	 */
	@GET("newclient/month_type")
	Call<HttpResult<BaseListEntity<Month>>> getMonthType(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("devos") String devos);

	/**
	 * 消费记录（按书）
	 */
	@Multipart
	@POST("newclient/my_buy")
	Call<HttpResult<BaseListEntity<OrderRecodInfo>>> myBuys(@PartMap Map<String, RequestBody> params);

	/**
	 * 订阅记录（按章）
	 */
	@Multipart
	@POST("newclient/subscribe_record")
	Call<HttpResult<BaseListEntity<OrderRecodInfo>>> subscribeRecords(@PartMap Map<String, RequestBody> params);

	/**
	 * 网络小说打赏记录
	 */
	@Multipart
	@POST("newclient/give_record")
	Call<HttpResult<BaseListEntity<GiveRecordInfo>>> payRecordsOfWritting(@PartMap Map<String, RequestBody> params);

	/**
	 * 有声书打赏记录
	 */
	@Multipart
	@POST("NewclientVC/give_record")
	Call<HttpResult<BaseListEntity<GiveRecordInfo>>> payRecordsOfSound(@PartMap Map<String, RequestBody> params);

	/**
	 * 充值记录
	 */
	@GET("newclient/recharge_record")
	Call<HttpResult<BaseListEntity<RechargeRecordInfo>>> getRechargeRecords(@Query("user_id") String user_id, @Query("user_sign") String user_sign, @Query("devos") String devos, @Query("page_now") String page_now);
}
