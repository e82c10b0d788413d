/*
 * Retrofit definitions of the recharge endpoints. Each is a form-encoded POST that sends the user
 * id, the user_sign token and a devos field. Every method returns a Call that the caller must
 * execute or enqueue; the activities here enqueue getUserMoney directly and send
 * getRechargeExchange through a base class request helper.
 */
package com.valvovio.fyread.recharge.api;

import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.recharge.entity.RechargeMoney;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getUserMoney and createRechargeOrder leave the content as Object, so Gson yields maps that
 * callers must cast. getRechargeTypes and getRechargeExchange name entity types for parsing.
 */
public interface RechargeApi {

    /**
     * 用户余额
     */
    @FormUrlEncoded
    @POST("client/user_money")
    Call<HttpResult<Object>> getUserMoney(@Field(value = "user_id") String userId, @Field(value = "user_sign") String userSign, @Field(value = "devos") String devos);

    /**
     * 充值类型
     */
    @FormUrlEncoded
    @POST("newclientV4/recharge_type")
    Call<HttpResult<BaseListEntity<RechargeTypeInfo>>> getRechargeTypes(@Field(value = "user_id") String userId, @Field(value = "user_sign") String userSign, @Field(value = "type_id") String typeid, @Field(value = "devos") String devos);


    /**
     * 创建充值订单
     */
    @FormUrlEncoded
    @POST("newclient/recharge_order_sp1")
    Call<HttpResult<Object>> createRechargeOrder(@Field(value = "user_id") String userId, @Field(value = "user_sign") String userSign,
                               @Field(value = "pay_type") String payType, @Field(value = "pay_money") String payMoney,
                               @Field(value = "rtype") String rtype, @Field(value = "devos") String devos);


    /**
     * 充值兑换
     *
     * @param payType 充值类型id
     */
    @FormUrlEncoded
    @POST("client/recharge_exchange")
    Call<HttpResult<RechargeMoney>> getRechargeExchange(@Field(value = "user_id") String userId, @Field(value = "user_sign") String userSign, @Field(value = "pay_type") String payType, @Field(value = "devos") String devos);

}
