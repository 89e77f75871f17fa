/*
 * Declares the book-rating calls. Two GETs read a user's rating tag info and a book's detailed
 * score breakdown by book id, and a form POST submits a rating; each returns one RxJava Single
 * wrapped in HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookRateDetailInfoBean;
import com.zentadex.quatetix.model.bean.BookRateInfoBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 书评接口
 * */

public interface BookRateService {

    /**
     * 获取新标签
     */

    @GET("v1/book/get_user_book_rate_info")
    Single<HttpResult<BookRateInfoBean>> getBookRateTagInfo(@Query("book") String book);


    /**
     * 获取详细评分情况
     */

    @GET("v1/book/get_book_rate_info")
    Single<HttpResult<BookRateDetailInfoBean>> getBookRateDetailInfo(@Query("book") String book);


    /**
     * The score goes out as an int form field, while the tags travel as one string the caller has
     * already joined.
     */
    @FormUrlEncoded
    @POST("v1/book/user_rate_book")
    Single<HttpResult<Object>> rateBook(@Field("book") String book, @Field("score") int rate, @Field("tags") String rateString);



}
