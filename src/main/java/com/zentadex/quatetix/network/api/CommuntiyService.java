/*
 * Declares the community calls. Reads cover the post list, post detail and more replies; writes
 * cover likes, replies, pins, deletions, bans and a not-look setting. The three reads return
 * Observable and the writes return Single, all wrapped in HttpResult. Like, detail, reply paging,
 * pin and delete send an auth_code field, and Retrofit leaves that field out of the form body when
 * it is null.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.CommunityBean;
import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Reviews are addressed by a "review" id and first-level replies by "replyone". deleteCommunity
 * posts a review id to delete_review, while deleteReview posts a replyone id to delete_reply_one.
 * Second-level reply deletion and reply creation take caller-built maps. stickTopCommunity fills
 * the path from its method argument, so one signature reaches different pin endpoints.
 * getCommunityDetail sends its offset argument as the page field.
 */
public interface CommuntiyService {
    /**
     * 获取首页列表
     */
    @GET("v1/community/get_list_201805")
    Observable<HttpResult<CommunityBean>> getIndexList(@Query("page") int page, @Query("classify") String classify);

    /**
     * 点赞 auth_code 非必填
     */
    @FormUrlEncoded
    @POST("v1/community/add_zan")
    Single<HttpResult<Object>> addlike(@Field("review") String reviewId, @Field("replyone") String repolyId, @Field("auth_code") String authCode);

    /**
     * 添加回复
     */
    @FormUrlEncoded
    @POST("v1/community/add_reply_two")
    Single<HttpResult<CommunityDetailBean.ReplyBean>> addReply(@FieldMap Map<String, String> map);

    /**
     * 获取 帖子
     */
    @FormUrlEncoded
    @POST("v1/community/get_review_detail")
    Observable<HttpResult<CommunityDetailBean>> getCommunityDetail(@Field("review") String replyId, @Field("review_user") String anchorId, @Field("sort") String sort, @Field("auth_code") String authCode, @Field("page") int offset);

    /**
     * 获取更多回复
     */
    @FormUrlEncoded
    @POST("v1/community/get_reply_list")
    Observable<HttpResult<CommunityDetailBean.ReplyBodyBean>> getCommunityReplyMore(@Field("review") String reviewId, @Field("replyone") String repolyId, @Field("auth_code") String authCode, @Field("page") int page);

    /**
     * 置顶评论
     */
    @FormUrlEncoded
    @POST("v1/{method}")
    Single<HttpResult<Object>> stickTopCommunity(@Path("method") String method, @Field("review") String id, @Field("auth_code") String auth_code);


    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("v1/community/delete_review")
    Single<HttpResult<Object>> deleteCommunity(@Field("review") String id, @Field("auth_code") String auth_code);

    /**
     * 删除评论回复
     */
    @FormUrlEncoded
    @POST("v1/community/delete_reply_one")
    Single<HttpResult<Object>> deleteReview(@Field("replyone") String review_id, @Field("auth_code") String auth_code);

    /**
     * 删除回复
     */
    @FormUrlEncoded
    @POST("v1/community/delete_reply_two")
    Single<HttpResult<Object>> deleteReply(@FieldMap Map<String, String> map);

    /**
     * 拉黑用户
     */
    @FormUrlEncoded
    @POST("v1/community/set_ban")
    Single<HttpResult<Object>> blockUser(@Field("ban_user") String user_id, @Field("type") String type);

    /**
     * 不看某人
     */
    @FormUrlEncoded
    @POST("v1/user/notLookUser")
    Single<HttpResult<Object>> notLookUser(@FieldMap Map<String, String> map);
}
