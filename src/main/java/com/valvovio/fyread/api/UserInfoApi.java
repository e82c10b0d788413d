/*
 * Declares a single Retrofit GET endpoint that fetches the user's profile as an HttpResult of
 * UserInfo, with the session and a version value sent as URL query parameters.
 */
package com.valvovio.fyread.api;

import com.valvovio.fyread.comment.http.HttpResult;
import com.valvovio.fyread.lib.entity.UserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ApiService reaches the same path with a multipart POST and no version.
 */
public interface UserInfoApi {
	/**
	 * 获取用户信息
	 */
	@GET("newclient/mid_userinfo")
	Call<HttpResult<UserInfo>> getUserInfo(@Query("user_id")String user_id, @Query("user_sign")String user_sign, @Query("devos")String devos, @Query("version")String version);

}
