/*
 * Declares Retrofit calls for user tasks: listing them, claiming login and task rewards, and
 * refreshing continuous or daily tasks. Every POST sends auth_code as a form field next to its
 * other fields.
 */
package com.zentadex.quatetix.network.api

import com.zentadex.quatetix.model.bean.HttpResult
import com.zentadex.quatetix.model.bean.TaskBean
import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Both refresh calls send the current task id as before_task; only the daily refresh parses a
 * TaskBean from its result.
 */
interface TaskService {


    /**
     * Parses into a raw Gson JsonObject rather than an HttpResult, so the caller walks the
     * structure itself.
     */
    @GET("v1/user/user_task_list_info")
    fun getAllTasks(): Single<JsonObject>

    @FormUrlEncoded
    @POST("v1/user/get_user_login_bean")
    fun getLoginReward(
            @Field("auth_code") authCode: String
    ): Single<HttpResult<Any>>

    /**
     * 领取奖励
     */
    @FormUrlEncoded
    @POST("v1/user/get_bean_by_task")
    fun getTaskBeans(
            @Field("task") taskId: String,
            @Field("type") type: String,
            @Field("auth_code") authCode: String
    ): Single<HttpResult<Any>>

    /**
     * 刷新连续任务
     */
    @FormUrlEncoded
    @POST("v1/user/fresh_continue_task")
    fun refreshContinueTask(
            @Field("before_task") taskId: String,
            @Field("auth_code") authCode: String
    ): Single<HttpResult<Any>>

    /**
     * 刷新每日任务
     */
    @FormUrlEncoded
    @POST("v1/user/fresh_daily_task")
    fun refreshDailyTask(
            @Field("before_task") taskId: String,
            @Field("auth_code") authCode: String
    ): Single<HttpResult<TaskBean>>

}
