package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookRetroactiveSignInfoBean;
import com.zentadex.quatetix.model.bean.BookTaskCenterBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 书籍阅读签到相关接口
 */

public interface BookTaskCenterService {

    /**
     * 获取书籍阅读信息，包含补签信息
     */

    //获取任务列表
    @GET("v1/book/get_task_list")
    Single<HttpResult<BookTaskCenterBean>> getBookTaskInfo(@Query("book") String book);


    /**
     * 阅读签到补签(自动补签)
     */
    //补签(自动补)
    @FormUrlEncoded
    @POST("v1/book/retroactive_sign")
    Single<HttpResult<Object>> retroactiveSign(@Field("book") String book);


    /**
     * 阅读超签补签
     */
    //获取详细的补签信息
    @GET("v1/book/retroactive_sign_info")
    Single<HttpResult<BookRetroactiveSignInfoBean>> getRetroactiveSignInfo(@Query("book") String book);

    //补签(观看视频)
    @FormUrlEncoded
    @POST("v1/book/retroactive_sign_by_ad")
    Single<HttpResult<Object>> retroactiveSignByWatchVdeo(@Field("book") String book);

    //补签(使用酷币)
    @FormUrlEncoded
    @POST("v1/book/retroactive_sign_by_kubi")
    Single<HttpResult<Object>> retroactiveSignByKubi(@Field("book") String book);

    /**
     * 获取补签奖励的视频
     */
    @GET("v1/ad/bookSignVideoAd")
    Single<HttpResult<List<AdBean>>> getRetroactiveSignRewardAd();


}
