/*
 * Declares the home feed calls and an ad task completion report. The feed calls return a raw Gson
 * JsonObject instead of a typed wrapper, so the caller does the parsing.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LookService {
    @GET("v1/home/get_home_list")
    Single<JsonObject> getChannelIndexList(@Query("page") int page, @Query("subsite") String subsite);

    /**
     * Sends only auth_code as a form field, and the payload inside the wrapper is left untyped.
     */
    @FormUrlEncoded
    @POST("v1/user/finish_ad_task")
    Single<HttpResult<Object>> doAdTask(@Field("auth_code") String auth_code);

    /**
     * 获取频道首页数据
     *
     * @param page 页码
     * @param channelId 频道id
     * @return JsonObject
     */
    @GET("v1/home/get_book_home_data")
    Single<JsonObject> getChannelIndexListV2(@Query("page") int page, @Query("channel_id") String channelId);
}
