/*
 * Declares one form-encoded POST that sends a user identifier in the user field and emits that
 * user's profile as a ProfileInfoBean.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.ProfileInfoBean;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProfileInfoService {
    @FormUrlEncoded
    @POST("v1/friend/info")
    Single<HttpResult<ProfileInfoBean>> getProfileInfo(@Field("user") String user);


}
