/*
 * Declares history queries for charges, subscriptions, rewards, seals, guards and fan-group
 * donations. Every call is paged by an int page and returns a raw Gson JsonObject, so each caller
 * parses the reply itself rather than through HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Charge and reward records are form POSTs filtered by time_type, while the other lists are GETs
 * with query parameters.
 */
public interface HistroyRecordService {
    /**
     * 获取充值记录，time_type日期类型
     */
    @FormUrlEncoded
    @POST("v1/user/get_charge_log")
    Single<JsonObject> getChargeRecords(@Field("time_type") String timeType, @Field("page") int page, @Field("auth_code") String authCode);
    /**
     * This is the only call here that takes neither an auth_code nor a group id.
     */
    @GET("v1/user/get_subscribe_log")
    Single<JsonObject> getSubscribeRecords(@Query("page") int page);


    /**
     * 获取打赏记录，time_type日期类型
     */
    @FormUrlEncoded
    @POST("v1/user/get_reward_log")
    Single<JsonObject> getRewardRecords(@Field("time_type") String timeType, @Field("page") int page, @Field("auth_code") String authCode);

    /**
     * 获取封印记录
     */

    @GET("v1/seal/get_user_seal_log")
    Single<JsonObject> getSealRecords(@Query("page") int page, @Query("auth_code") String auth_code);

    /**
     * 获取守护记录
     */
    @GET("v1/guard/get_user_guard_buy_log")
    Single<JsonObject> getGuardRecords(@Query("page") int page, @Query("auth_code") String auth_code);

    /**
     * 获取粉丝币捐赠记录
     */
    @GET("v1/group/getGroupAmountUseLog")
    Single<JsonObject> getFanCoilDonateRecords(@Query("group_id") String groupId, @Query("page") int page);
}
