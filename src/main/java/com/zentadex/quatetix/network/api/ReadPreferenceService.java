/*
 * Declares calls that load every reading preference option, load the user's saved preferences, and
 * save new ones. Each emits one wrapped result through a Single.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.ReadPreferenceBean;
import com.zentadex.quatetix.model.bean.UserReadPreferenceBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The two reads take no parameters. The save posts each map entry as a separate form field and
 * parses the response as ReadPreferenceBean, the same type the option list uses.
 */
public interface ReadPreferenceService {
    /**
     * 获取全部选择项
     *
     * @return Single
     */
    @GET("v1/user/getAllUserFeatureParams")
    Single<HttpResult<ReadPreferenceBean>> getAllUserFeatureParams();

    /**
     * 获取用户偏好
     *
     * @return Single
     */
    @GET("v1/user/getUserFeature")
    Single<HttpResult<UserReadPreferenceBean>> getUserFeature();

    /**
     * 保存用户偏好
     *
     * @param params params
     * @return Single
     */
    @FormUrlEncoded
    @POST("v1/user/saveUserFeature")
    Single<HttpResult<ReadPreferenceBean>> saveUserFeature(@FieldMap Map<String, String> params);
}
