/*
 * Declares the fan-group question and answer calls: creating and listing questions, reading a
 * question with or without answers, paging replies, buying an answer, and posting reviews, replies
 * and an author's answer. Submissions use form fields or a caller-built map, except the author
 * answer, which is sent as a raw request body.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.FanCoilAuthorSayBean;
import com.zentadex.quatetix.model.bean.FanCoilCommentBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionDetailBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FanCoilQuestionService {
    @FormUrlEncoded
    @POST("v1/group/createQuestion")
    Single<HttpResult<Object>> createQuestion(@FieldMap Map<String, String> map);

    /**
     * Questions are listed per group id and page, while the single-question calls below key on an
     * int question id.
     */
    @GET("v1/group/getQuestionList")
    Single<HttpResult<FanCoilAuthorSayBean>> getQuestions(@Query("group_id") String id, @Query("page") int page);

    @GET("v1/group/getNoAnswerQuestionDetail")
    Single<HttpResult<FanCoilQuestionBean>> getQuestion(@Query("question_id") int id);
    @GET("v1/group/getQuestionDetail")
    Single<HttpResult<FanCoilQuestionDetailBean>> getQuestionDetail(@Query("question_id") int id, @Query("page") int page);


    @GET("v1/group/getQuestionReplyList")
    Single<HttpResult<FanCoilQuestionDetailBean>> getQuestionReplyList(@Query("review_id") int id);

    @GET
    Single<HttpResult<FanCoilCommentBean>> getQuestionReplys(@Url String url);

    /**
     * 购买一个回复
     * question_id 问题的ID
     */
    @FormUrlEncoded
    @POST("v1/group/fansBuyAnswer")
    Single<HttpResult<Object>> buyAnswer(@Field("question_id") int questionId);
    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("v1/group/addQuestionReply")
    Single<HttpResult<Object>> addQuestionReply(@Field("review_id") int reviewId, @Field("at_user_id") int atuserId, @Field("content") String content);

    @FormUrlEncoded
    @POST("v1/group/addQuestionReview")
    Single<HttpResult<Object>> addQuestionReview(@Field("question_id") int questionId,@Field("content") String content);

    /**
     * This call is not form-encoded, so the RequestBody goes out exactly as built and the caller
     * must set its content type. The reply is a string-to-string map.
     */
    @POST("v1/group/authorAnswerQuestion")
    Single<HttpResult<Map<String,String>>>uploadAnswer(@Body RequestBody requestBody);

}
