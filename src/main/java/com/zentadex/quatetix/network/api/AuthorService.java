/*
 * Declares Retrofit endpoints for author status and author creation, plus one GET for
 * get_last_zhengwen. Each returns a Single that emits one decoded HttpResult or an error.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthorService {

    @POST("v1/user/is_author")
    @FormUrlEncoded
    Single<HttpResult<Boolean>> getIsAuthor(@Field("auth_code") String authCode);

    @POST("v1/user/create_author")
    @FormUrlEncoded
    Single<HttpResult<Boolean>> createAuthor(@Field("penname") String penname,
                                             @Field("qq") String qq,
                                             @Field("mobile") String mobile,
                                             @Field("auth_code") String auth_code);

    @GET("v1/manage/get_last_zhengwen")
    Single<HttpResult<String>> getHaveZhengwen();

    /**
     * Same form fields as createAuthor, except that the last one is sent as code instead of
     * auth_code, to a different path.
     */
    @POST("v1/manage/create_author_info_new")
    @FormUrlEncoded
    Single<HttpResult<Object>> newCreateAuthor(@Field("penname") String penname,
                                               @Field("qq") String qq,
                                               @Field("mobile") String mobile,
                                               @Field("code") String code);
}
