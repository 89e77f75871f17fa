/*
 * Declares the app-level calls: a domain-config lookup, version and dialog checks, an activation
 * event keyed by device identifiers, read-time upload, the interstitial ad, the unread message
 * count, the login reward and the newest official message time. Each call returns one Single
 * wrapped in HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.ActivationEventBean;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.DomainConfigBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.ReadTaskDetailBean;
import com.zentadex.quatetix.model.bean.VersionBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The unread count and the message time arrive as Long. getUnreadMessageCount and getLoginReward
 * take the auth code as a form field, and activationEvent omits any identifier that is null.
 */
public interface IndexMainService {
    @GET
    Single<HttpResult<DomainConfigBean>> getConnection(@Url String url, @Query("local_time") String local_time);

    /**
     * 获取版本号
     */
    @GET("v1/home/get_version")
    Single<HttpResult<VersionBean>> getVersion();

    /**
     * The dialog payload is an untyped Object, so callers must inspect it at runtime.
     * uploadReadTime's map values are Objects that Retrofit turns into query strings through its
     * string conversion.
     */
    @GET("v1/app/get_app_dialog")
    Single<HttpResult<Object>> getAppDialog();

    /**
     * 根据userid获取留存新增信息
     */
    @FormUrlEncoded
    @POST("v1/app/activationEvent")
    Single<HttpResult<ActivationEventBean>> activationEvent(@Field("imei") String imei,
                                                            @Field("oaid") String oaid,
                                                            @Field("idfa") String idfa,
                                                            @Field("android_id") String android_id,
                                                            @Field("os") String os,
                                                            @Field("user_id") String user_id);

    /**
     * 更新阅读时间
     */
    @GET("v1/book/saveUserReadTimeV3")
    Single<HttpResult<ReadTaskDetailBean>> uploadReadTime(@QueryMap Map<String, Object> map);


    /**
     * 获取首页插页广告
     */
    @GET("v1/ad/newInsertAd")
    Single<HttpResult<List<AdBean>>> getInteractionAd();


    /**
     * 获取用户未读推送
     */
    @FormUrlEncoded
    @POST("v1/message/get_total_unread_message_count")
    Single<HttpResult<Long>> getUnreadMessageCount(@Field("auth_code") String token);


    /**
     * 获取用户登陆奖励
     */
    @FormUrlEncoded
    @POST("v1/user/get_user_login_bean")
    Single<HttpResult<Object>> getLoginReward(@Field("auth_code") String auth_code);


    /**
     * 获取官方推送最新的时间
     */
    @GET("v1/message/get_newest_official")
    Single<HttpResult<Long>> getMessageTime();

}
