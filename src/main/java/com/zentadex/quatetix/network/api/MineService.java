/*
 * Declares form-encoded POST calls, each keyed by the auth_code field, that fetch the user's Kubi
 * value, the total unread message count and the newest official message time.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineService {
    @FormUrlEncoded
    @POST("v1/user/get_user_trading")
    Single<HttpResult<String>> getMyKubi(@Field("auth_code")String auth_code);

    /**
     * Unlike getMyKubi, which parses its value as a String, this call parses the count as an
     * Integer inside the wrapper.
     */
    @FormUrlEncoded
    @POST("v1/message/get_total_unread_message_count")
    Single<HttpResult<Integer>> getUnreadMessageCount(@Field("auth_code") String authCode);

    /**
     * 获取官方消息时间
     *
     * @param auth_code 用户auth_code
     * @return 时间戳
     */
    @FormUrlEncoded
    @POST("v1/message/get_newest_official")
    Single<HttpResult<Long>> getOfficialMessageTime(@Field("auth_code") String auth_code);
}
