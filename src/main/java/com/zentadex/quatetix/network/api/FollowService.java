/*
 * Declares the bookshelf calls: followed books and recommendations, a floating item, batch
 * removal, reading-task status, shelf and sign-reminder ads, and one-key signing of every book.
 * Each call returns a Single wrapped in HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * deleteBooks sends the book ids as one string together with an is_patch_del flag, so the caller
 * encodes whether a removal is a batch.
 */
public interface FollowService {

    /**
     * 获取书架
     */
    @GET("v1/user/get_my_zhuishu")
    Single<HttpResult<List<CollectBookBean>>> getFollowBooks();

    /**
     * 获取书架推荐列表
     */
    @GET("v1/home/bookshelf_recommend")
    Single<HttpResult<List<BookBean>>> getFollowRecommendBooks(@Query("subsite") String ptw);


    /**
     * The reply is an untyped String-to-Object map, so callers read its keys and cast the values
     * themselves.
     */
    @GET("v1/app/get_floating")
    Single<HttpResult<Map<String, Object>>> getFloating();

    /**
     * 删除书籍
     */
    @FormUrlEncoded
    @POST("v1/book/cancel_zhui")
    Single<HttpResult<Object>> deleteBooks(@Field("book") String book, @Field("is_patch_del") String is_patch_del, @Field("auth_code") String auth_code);


    /**
     * Takes no parameters and returns the reading-task status.
     */
    @GET("v1/book/getReadBean")
    Single<HttpResult<ReadTaskStatusBean>> getReadTaskDetail();

//    === 一键签到 ===

    /**
     * 书架序列帧广告
     */
    @GET("v1/ad/bookshelfAd")
    Single<HttpResult<List<AdBean>>> getBookShelfAd();

    /**
     * 签到提醒广告
     */
    @GET("v1/ad/bookSignAd")
    Single<HttpResult<List<AdBean>>> getBookSignAd();

    /**
     * 一键签到所有书籍
     */
    @POST("v1/book/one_key_sign")
    Single<HttpResult<Object>> signAllBook();

}
