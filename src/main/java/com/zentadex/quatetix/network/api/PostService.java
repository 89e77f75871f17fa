/*
 * Declares POST calls for image upload, community posts, book comments and post replies. Each
 * takes a prebuilt okhttp3 RequestBody that is sent unchanged, so its own media type, for example
 * multipart, defines the request format.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostService {
    @POST("v1/community/upload_img")
    Single<HttpResult<Object>> uploadImages(@Body RequestBody file);

    @POST("v1/community/add_img_review")
    Single<HttpResult<Object>> addCommunityPost(@Body RequestBody file);

    @POST("v1/review/add_review")
    Single<HttpResult<Object>> addBookComment(@Body RequestBody file);

    @POST("v1/community/add_img_reply_one")
    Single<HttpResult<Object>> addPostReply(@Body RequestBody file);
}
