/*
 * Declares one GET fetching an ad list from the home exit-ad endpoint, wrapped in HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface ExitAppDialogService {

    @GET("v1/ad/homeExitAd")
    Single<HttpResult<List<AdBean>>> homeExitAd();
}
