/*
 * Declares Retrofit calls for a bean balance, the products it can be exchanged for, and the user's
 * exchanged items. Each call returns a Single that emits one wrapped response or an error. Most
 * are form-encoded POSTs that carry the caller's auth_code as a body field. The daily product list
 * is a plain GET, and the daily exchange sends only an id.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.JoyDailyProductBean;
import com.zentadex.quatetix.model.bean.JoyProductBean;
import com.zentadex.quatetix.model.bean.MyExchangedJoyProductBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface JoyBeanService {
    @FormUrlEncoded
    @POST("v1/user/get_user_bean")
    Single<HttpResult<String>> getUserBeans(@Field("auth_code") String auth_code);

    @FormUrlEncoded
    @POST("v1/user/get_my_gift_list")
    Single<HttpResult<List<MyExchangedJoyProductBean>>> getMyExchangedJoyBeanProducts(@Field("auth_code") String auth_code);

    @FormUrlEncoded
    @POST("v1/user/get_all_gift_list")
    Single<HttpResult<List<JoyProductBean>>> getAllJoyProducts(@Field("page") int page, @Field("auth_code") String auth_code);

    @GET("v1/user/get_bean_daily_list")
    Single<HttpResult<List<JoyDailyProductBean>>> getDialyJoyProducts();

    @FormUrlEncoded
    @POST("v1/user/exchange")
    Single<HttpResult<Object>> exchangeProduct(@Field("gift_id") String productId, @Field("auth_code") String auth_code);

    @FormUrlEncoded
    @POST("v1/user/buy_bean_daily")
    Single<HttpResult<Object>> exchangeDialyProduct(@Field("id") String productId);

    /**
     * The method value is substituted into the path after v1/, so one declaration reaches several
     * endpoints. Because the path parameter is not marked encoded, a slash inside method is
     * percent-encoded and stays within one segment. Each map entry becomes its own form field.
     */
    @FormUrlEncoded
    @POST("v1/{method}")
    Single<HttpResult<Object>> commitUserInfo(@Path("method") String method,
                                              @FieldMap Map<String, String> params);
}
