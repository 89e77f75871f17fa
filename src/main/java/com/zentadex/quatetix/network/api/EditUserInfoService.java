/*
 * Declares two profile calls: a form POST that submits edited user fields from a caller-built map,
 * and a multipart upload of an avatar file with a description part.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookGuardUserBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The file part carries its own headers, set by whoever builds the MultipartBody.Part.
 */
public interface EditUserInfoService {

    /**
     * 提交用户修改信息
     */
    @FormUrlEncoded
    @POST("v1/user/set_user_info")
    Single<HttpResult<List<BookGuardUserBean>>> commitUserInfo(@FieldMap Map<String, String> map);


    /**
     * 上传头像
     */

    @Multipart
    @POST("v1/user/update_user_avatar")
    Single<HttpResult<Object>> uploadUserHeadImage(@Part MultipartBody.Part file, @Part("description") RequestBody args);

}
