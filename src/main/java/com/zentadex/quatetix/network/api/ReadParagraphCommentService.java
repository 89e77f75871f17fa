/*
 * Declares calls to list, send and delete comments attached to one paragraph, each addressed by
 * book id, chapter id and paragraph index. The list call returns a raw JsonObject for the caller
 * to parse, while send and delete are form POSTs.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReadParagraphCommentService {
    /**
     * Because chapterId is a boxed Long, a null value is omitted from the query rather than sent
     * as a value.
     */
    @GET("v1/tucao/paragraph_tucao_list")
    Single<JsonObject> getParagraphComments(@Query("book") String bookId, @Query("chapter") Long chapterId, @Query("paragraph") int paragraphIndex, @Query("page") int pageIndex);

    @FormUrlEncoded
    @POST("v1/tucao/send")
    Single<HttpResult<Object>> addComment(@Field("book") String bookId, @Field("chapter") Long chapterId, @Field("paragraph") int paragraphIndex, @Field("content") String content, @Field("auth_code") String authCode);

    /**
     * Deletion takes the comment id plus the same book, chapter and paragraph fields, but no
     * auth_code.
     */
    @FormUrlEncoded
    @POST("v1/tucao/del")
    Single<HttpResult<Object>> deleteComment(@Field("book") String bookId, @Field("chapter") Long chapterId, @Field("paragraph") int paragraphIndex, @Field("id") String id);
}
