/*
 * Declares the Retrofit GET endpoints for advertising, each returning an RxJava Single that sends
 * its request only when subscribed. The read-page video, middle, cover, chapter-end and
 * listen-mode video calls parse into lists of AdBean, and the read-bottom call parses into one
 * ReadBottomAdBean. The v1/app calls and the read-end call parse into untyped string-keyed maps,
 * so callers must pick fields out by key. userClickAd is the only call with an argument, sending
 * the ad id as a query parameter.
 */
package com.zentadex.quatetix.network.api

import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.HttpResult
import com.zentadex.quatetix.model.bean.ReadBottomAdBean

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Two calls concern the middle of the read page: getReadMiddleAd yields a typed AdBean list and
 * getReadPageAd a loose map, so callers must match the shape of the one they use.
 */
interface AdService {

    /**
     * 获取阅读页的视频广告信息列表
     */
    @GET("v1/ad/readVideoAd")
    fun getReadPageVideoAd(): Single<HttpResult<List<AdBean>>>

    /**
     * 获取阅读页底部的广告信息列表
     */
    @GET("v1/ad/readBottomAd")
    fun getReadBottomAdV2(): Single<HttpResult<ReadBottomAdBean>>

    /**
     * 获取阅读页中间的广告信息列表
     */
    @GET("v1/ad/readMiddleAd")
    fun getReadMiddleAd(): Single<HttpResult<List<AdBean>>>

    /**
     * 获取幕帘广告
     */
    @GET("v1/ad/bookCoverAd")
    fun getCoverAd(): Single<HttpResult<List<AdBean>>>

    /**
     * 获取章节结束广告
     */
    @GET("v1/ad/chapterEndAd")
    fun getChapterEndAd(): Single<HttpResult<List<AdBean>>>

    /**
     * 点击广告
     */
    @GET("v1/user/click_ad")
    fun userClickAd(
            @Query("ad_id") adId: String
    ): Single<HttpResult<Any>>


    /**
     * 获取首页顶部轮播广告
     */
    @GET("v1/app/get_zhui_ad")
    fun getBannerAd(): Single<HttpResult<MutableMap<String, Any>>>

    /**
     * 首页精选评论区广告
     */
    @GET("v1/app/get_review_list_ad")
    fun getBookCommentsAd(): Single<HttpResult<MutableMap<String, Any>>>

    /**
     * 阅读页中间广告
     */
    @GET("v1/app/get_read_page_ad")
    fun getReadPageAd(): Single<HttpResult<MutableMap<String, Any>>>

    /**
     * 获取阅读结束页广告
     */
    @GET("v1/book/get_read_end_ad")
    fun getReadEndAd(): Single<HttpResult<MutableMap<String, Any>>>

    /**
     * 获取听书模式看视频免广告的视频
     */
    @GET("v1/ad/listenBookVideoAd")
    fun getSubscribeChapterVideoAd(): Single<HttpResult<List<AdBean>>>
}
