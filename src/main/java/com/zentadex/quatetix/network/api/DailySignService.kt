/*
 * Declares the Retrofit GET calls for daily sign-in: fetching sign-in status, signing, claiming a
 * video reward, fetching sign-in video ads, and making up a missed day either by payment or by
 * video. Every argument travels as a query parameter in the URL.
 */
package com.zentadex.quatetix.network.api

import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.DailySignBean
import com.zentadex.quatetix.model.bean.DailySignRetroactiveInfoBean
import com.zentadex.quatetix.model.bean.HttpResult

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.Query

interface DailySignService {


    @GET("v1/user/get_sign_info")
    fun getGetDailySignInfo(): Single<HttpResult<DailySignBean>>

    /**
     * The sign result comes back as a plain string-to-string map rather than a typed bean, so
     * callers read values by key.
     */
    @GET("v1/user/sign")
    fun getUserDailySign(): Single<HttpResult<HashMap<String, String>>>

    @GET("v1/user/add_video_award")
    fun addDailySignVideoAward(
            @Query("ad_id") adId: String
    ): Single<HttpResult<HashMap<String, String>>>

    @GET("v1/ad/signVideoAd")
    fun getGetDailySignVideoAd(): Single<HttpResult<List<AdBean>>>

    @GET("v1/user/get_supplement_info")
    fun getGetDailySignRetroactiveInfo(): Single<HttpResult<DailySignRetroactiveInfoBean>>

    @GET("v1/user/pay_supplement")
    fun payRetroactiveSign(
            @Query("date") date: String
    ): Single<HttpResult<Any>>

    /**
     * Takes both the ad id and the missed date, while payRetroactiveSign takes only the date.
     */
    @GET("v1/user/video_supplement")
    fun videoRetroactiveSign(
            @Query("ad_id") adId: String,
            @Query("date") date: String
    ): Single<HttpResult<Any>>

}
