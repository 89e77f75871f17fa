/*
 * Declares the fan-group calls: creating a group, reading its detail and ranking, joining,
 * donating, uploading an avatar, listing the user's groups and managing the group seal. Donating,
 * joining and opening or cancelling the seal are GET requests with query parameters, even though
 * they change state, so a retry or caching layer cannot treat these GETs as free of side effects.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilRankDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.MyFanCoilBean;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Groups are addressed by a String group_id, except the detail call, which looks a group up by
 * book_id. The seal set arrives as a map of string keys to integers.
 */
public interface FanCoilService {
    /**
     * Creation fields come from a caller-built map, so their names are not checked here.
     */
    @FormUrlEncoded
    @POST("v1/group/createFansGroup")
    Single<HttpResult<Object>> createFancoil(@FieldMap Map<String,String> params);

    @GET("v1/group/getFansGroupDetail")
    Single<HttpResult<FanCoilDetailBean>> getFancoilDetail(@Query("book_id") String params);
    /**
     * 捐献活币
     */
    @GET("v1/group/userDonateFansGroup")
    Single<HttpResult<Object>> donateToFancoil(@Query("group_id") String id,@Query("amount")String amount);
    /**
     * 获取粉丝组排行榜信息
     */
    @GET("v1/group/getFansRank")
    Single<HttpResult<FanCoilRankDetailBean>> getFancoilRanking(@Query("group_id") String id);
    /**
     * 加入粉丝组
     */
    @GET("v1/group/joinFansGroup")
    Single<HttpResult<FanCoilUserInfoBean>> joinFancoil(@Query("group_id") String id);

    /**
     * 上传头像
     */
    @Multipart
    @POST("v1/group/uploadAvatar")
    Single<HttpResult<Object>> uploadAvatar(@Part MultipartBody.Part file, @Part("description") RequestBody args);

    /**
     * 获取我的粉丝组列表
     */
    @GET("v1/group/getMyFansGroupList")
    Single<HttpResult<MyFanCoilBean>> getMyFancoilList();

    /**
     * 获取可以购买的封印列表
     */
    @GET("v1/group/getFansGroupSealSet")
    Single<HttpResult<Map<String,Integer>>> getFancoilSealSet(@Query("group_id")String groupId);

    /**
     * 开启粉丝组封印
     */
    @GET("v1/group/setFansGroupSealOpen")
    Single<HttpResult<Object>>setFancoilSealOpen(@Query("group_id") String groupId);

    /**
     * 取消粉丝组封印
     */
    @GET("v1/group/cancelFansGroupSealOpen")
    Single<HttpResult<Object>>cancelFancoilSealOpen(@Query("group_id") String groupId);
}
