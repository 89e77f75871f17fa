/*
 * Retrofit endpoints for book reviews and replies: listing reviews, paging replies, finding a
 * chapter's review id, adding and deleting replies and reviews, likes, pinning and blocking users.
 * Each one is a form-encoded POST whose parameters go into an x-www-form-urlencoded body, and each
 * returns a Single that emits one decoded HttpResult or an error.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The int page and feng_time fields are always sent, while a null String or boxed Long chapter is
 * left out of the body. In stickTop, the method value fills the path segment after v1/, so one
 * declaration serves several endpoints.
 */
public interface BookCommentService {

    /**
     * 获取书评
     */
    @POST("v1/review/get_review_list")
    @FormUrlEncoded
    Single<HttpResult<BookCommentBean>> getBookComments(@Field("book") String book,
                                                        @Field("type") String type,
                                                        @Field("page") int page,
                                                        @Field("auth_code") String auth_code);

    /**
     * 获取更多
     */
    @POST("v1/review/get_reply_list")
    @FormUrlEncoded
    Single<HttpResult<BookCommentBean.ReviewsBean>> getBookCommentMore(@Field("book") String book,
                                                                       @Field("review") String review,
                                                                       @Field("page") int page,
                                                                       @Field("auth_code") String auth_code);

    /**
     * 获取当前章节的书评id
     */
    @POST("v1/review/get_review_by_chapter")
    @FormUrlEncoded
    Single<HttpResult<String>> getBookCommentId(@Field("book") String book,
                                                @Field("chapter") Long chapter,
                                                @Field("auth_code") String auth_code);


    /**
     * Each map entry becomes one form field, so the caller chooses the field names; Retrofit
     * rejects a map with a null key or value, and the response is decoded into the reply bean.
     */
    @POST("v1/review/add_reply")
    @FormUrlEncoded
    Single<HttpResult<BookCommentBean.ReviewsBean.BookCommentReplyBean>> addReply(@FieldMap() Map<String, String> params);

    /**
     * Also takes its fields from a caller-built map; the HttpResult payload is decoded only as a
     * plain Object.
     */
    @POST("v1/review/del_reply")
    @FormUrlEncoded
    Single<HttpResult<Object>> deleteReply(@FieldMap() Map<String, String> params);


    /**
     * 添加书评
     */
    @POST("v1/review/add_chapter_reply")
    @FormUrlEncoded
    Single<HttpResult<Object>> addComment(@Field("book") String book,
                                          @Field("chapter") Long chapter,
                                          @Field("content") String content,
                                          @Field("auth_code") String auth_code);

    /**
     * 删除评论
     */
    @POST("v1/review/del_review")
    @FormUrlEncoded
    Single<HttpResult<Object>> deleteReview(@Field("book") String book,
                                            @Field("review") String review,
                                            @Field("auth_code") String auth_code);

    /**
     * 添加点赞
     */
    @POST("v1/review/add_zan")
    @FormUrlEncoded
    Single<HttpResult<Object>> addlike(@Field("book") String book,
                                       @Field("review") String review,
                                       @Field("auth_code") String auth_code);

    /**
     * 管理员置顶
     */
    @POST("v1/{method}")
    @FormUrlEncoded
    Single<HttpResult<Object>> stickTop(@Path("method") String method,
                                        @Field("book") String book,
                                        @Field("review") String review,
                                        @Field("auth_code") String auth_code);

    /**
     * 屏蔽人
     */
    @POST("v1/review/fenghao")
    @FormUrlEncoded
    Single<HttpResult<Object>> blockUser(@Field("book") String book,
                                         @Field("to_feng_user") String to_feng_user,
                                         @Field("feng_time") int feng_time,
                                         @Field("reason") int reason,
                                         @Field("auth_code") String auth_code);

}
