/*
 * Retrofit endpoints for contribution rankings: one book's list for the user, a global list, and
 * three per-book rankings. Each returns a Single.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookContriBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookContriService {

    @POST("v1/rank/get_user_gxbang")
    @FormUrlEncoded
    Single<HttpResult<BookContriBean>> getContrisOfCurrentBook(@Field("book_id") String bookID,
                                                               @Field("auth_code") String authCode);


    @GET("v1/rank/get_tuhao_rank")
    Single<HttpResult<List<UserRankBean>>> getAllContris();

    /**
     * These three return the raw Gson JsonObject instead of an HttpResult, so callers read the
     * fields themselves.
     */
    @GET("v1/book/get_activity_bang")
    Single<JsonObject> getActivityRanking(@Query("book") String bookId);

    @GET("v1/book/get_continue_sign_bang")
    Single<JsonObject> getContinueSignRanking(@Query("book") String bookId);

    @GET("v1/book/get_user_gx_bang")
    Single<JsonObject> getContributionsRanking(@Query("book") String bookId);
}
