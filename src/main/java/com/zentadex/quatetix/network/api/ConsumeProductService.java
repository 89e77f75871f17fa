package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookEmgUserBean;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.bean.GuardProductBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.RewardProductBean;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 有关打赏、投月票、助力等接口
 */

public interface ConsumeProductService {


    /**
     * 投月票
     */

    @FormUrlEncoded
    @POST("v1/user/cast_ticket_monthly")
    Single<HttpResult<Boolean>> castEmg(@Field("book") String bookId, @Field("ticket_num") String emg);

    /**
     * 获取打赏订单
     */
    @FormUrlEncoded
    @POST("v1/user/direct_reward")
    Single<JsonObject> getRewardOrder(@Field("book") String bookId, @Field("reward_type") String productCode, @Field("quantity") int count, @Field("type") String payType, @Field("page") String page);

    /**
     * 获取打赏产品列表
     */
    @GET("v1/book/reward_types/{book}")
    Single<HttpResult<List<RewardProductBean>>> getRewardProducts(@Path("book") String bookId, @QueryMap Map<String, String> map);

    /**
     * 获取助力产品列表
     */
    @GET("v1/guard/get_guard_products/{book}")
    Single<HttpResult<List<GuardProductBean>>> getGuardProducts(@Path("book") String bookId, @QueryMap Map<String, String> map);

    /**
     * 打赏
     */
    @FormUrlEncoded
    @POST("v1/book/reward")
    Single<HttpResult<Object>> goReward(@Field("book") String bookId, @Field("reward_type") String code, @Field("quantity") String number,
                                        @Field("auth_code") String authCode, @Field("content") String content);

    /**
     * 助力
     */

    @FormUrlEncoded
    @POST("v1/guard/buy_guard")
    Single<HttpResult<Object>> buyGuard(@Field("book") String bookId, @Field("code") String code,
                                        @Field("count") String count, @Field("page") String page);

    /**
     * 获取助力订单号  book书籍ID  guard_code助力编码  quantity助力数量
     */
    @FormUrlEncoded
    @POST("v1/user/direct_guard")
    Single<JsonObject> getGuardOrder(@Field("book") String bookId, @Field("guard_code") String password, @Field("quantity") String quantity, @Field("type") String android, @Field("page") String webchart);

    /**
     * 获取月票排行
     */
    @GET("v1/book/get_ems_info")
    Single<HttpResult<BookRankUserBean>> getEmgRankInfo(@Query("book") String bookId);


    /**
     * 获取作品数据中的打赏排行榜 任务榜信息
     */
    @GET("v1/reward/get_info")
    Single<HttpResult<BookRankUserBean>> getTopRankInfo(@Query("book") String bookId, @Query("subsite") String ptw);


    /**
     * 获取月票相关信息（总票数，剩余票数，id...）
     */
    @FormUrlEncoded
    @POST("v1/user/get_monthly_ticket")
    Single<HttpResult<BookEmgUserBean>> getEmgUserInfo(@Field("book") String bookId);


    /**
     * 获取书籍推荐
     */
    @GET("v1/book/get_user_lulu_info")
    Single<HttpResult<String>> getUserRecommendCount(@Query("book") String bookId);
}
