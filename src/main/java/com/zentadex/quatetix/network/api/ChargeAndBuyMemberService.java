/*
 * Declares payment calls for top-ups and memberships, plus member prices and the member page
 * banner. The two order calls share the relative URL "v1/{mehtod}", so the caller's type string
 * picks the endpoint path. Their replies are raw JsonObject rather than HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BannerBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.MemberBean;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * member_type and page carry whatever strings the caller passes under the parameter names month
 * and werchat_pay. getMemberList sends every entry of the caller's map as a query parameter.
 */
public interface ChargeAndBuyMemberService {

    /**
     * 获取充值订单，amount充值数额
     */
    @FormUrlEncoded
    @POST("v1/{mehtod}")
    Single<JsonObject> getChargeOrder(@Path("mehtod") String type, @Field("amount") String amount, @Field("user") String user);

    /**
     * 获取会员订单，member_type会员类型
     */
    @FormUrlEncoded
    @POST("v1/{mehtod}")
    Single<JsonObject> getMemberOrder(@Path("mehtod") String type, @Field("member_type") String month, @Field("page") String werchat_pay);

    /**
     * 获取会员价格
     */
    @GET("v1/user/get_member_price")
    Single<HttpResult<List<MemberBean>>> getMemberList(@QueryMap Map<String, String> map);

    /**
     * 开通会员
     */
    @FormUrlEncoded
    @POST("v1/user/buy_member_by_android")
    Single<HttpResult<Object>> buyMember(@Field("member_type") String month, @Field("page") String werchat_pay);


    /**
     * 获取充值页面轮播banner
     */
    @GET("v1/app/get_vip_banner")
    Single<HttpResult<List<BannerBean>>> getMemberBanner();
}
