/*
 * Declares calls for message summaries, paged message details, private letters, replies and guild
 * join review. Most use form-encoded POSTs with an auth_code field. The summary list is a GET that
 * takes subsite as a query parameter.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.LetterMessageBean;
import com.zentadex.quatetix.model.bean.MyMessageBean;
import com.zentadex.quatetix.model.bean.MyMessageDetailBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageService {
    @GET("v1/user/get_my_message_list")
    Single<HttpResult<List<MyMessageBean>>> getMessageList(@Query("subsite")String subsite);

    /**
     * Type, page and auth_code go into the form body, but subsite is appended to the URL query
     * string. It therefore never appears among the posted fields, and a null subsite is dropped
     * from the URL.
     */
    @FormUrlEncoded
    @POST("v1/message/get_message_list")
    Single<HttpResult<List<MyMessageDetailBean>>> getMyMessageDetailList(@Field("type") String type,
                                                                         @Field("page") int page,
                                                                         @Query("subsite") String subsite,
                                                                         @Field("auth_code") String auth_code);

    /**
     * The receiver and content form fields are sent alongside auth_code, and the returned payload
     * is untyped.
     */
    @FormUrlEncoded
    @POST("v1/message/add_letter")
    Single<HttpResult<Object>> addLetterMessage(@Field("receiver") String receiver,
                                                @Field("content") String content,
                                                @Field("auth_code") String authCode);

    /**
     * The senderId argument is posted under the field name sender and pageIndex under page, so the
     * Java names differ from the wire names.
     */
    @FormUrlEncoded
    @POST("v1/message/get_letter_detail")
    Single<HttpResult<List<LetterMessageBean>>> getLetterMessageList(@Field("sender") String senderId, @Field("page") int pageIndex, @Field("auth_code") String authCode);

    /**
     * 提交消息回复
     */
    @FormUrlEncoded
    @POST("v1/{method}")
    Single<HttpResult<Object>> addReply(@Path("method") String method,
                                        @FieldMap Map<String, String> params);

    /**
     * 公会加入申请 审核
     *
     * @param params 参数
     * @return Single
     */
    @FormUrlEncoded
    @POST("v1/guild/join_guild_by_agree_or_disagree")
    Single<HttpResult<Object>> guildOperation(@FieldMap Map<String, String> params);
}
