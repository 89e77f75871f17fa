/*
 * Declares one parameterless GET that emits a list of MyPrizeBean items from the hongbaoyu reward
 * endpoint.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.MyPrizeBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface MyPrizeService {
    @GET("v1/activity/get_hongbaoyu_my_reward")
    Single<HttpResult<List<MyPrizeBean>>> getMyPrizes();
}
