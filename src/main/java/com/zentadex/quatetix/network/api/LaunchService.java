/*
 * Declares startup-time GET calls for splash content, ad configuration, screen video ads and the
 * global config, each as an Observable that emits the parsed wrapped response. The two getSplash
 * overloads hit different paths: the one taking subsite queries an app endpoint, and the
 * parameterless one queries an ad endpoint.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.AdConfigBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.SplashBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LaunchService {
    @GET("v1/app/get_splash_list_202008")
    Observable<HttpResult<SplashBean>> getSplash(@Query("subsite") String subsite);

    @GET("v1/home/getAdConfig")
    Observable<HttpResult<AdConfigBean>> getAdConfig();

    @GET("v1/ad/splashAd")
    Observable<HttpResult<SplashBean>> getSplash();

    @GET("v1/ad/screenVideoAd")
    Observable<HttpResult<List<AdBean>>> getScreenVideoAd();

    @GET("v1/app/global_config/android")
    Observable<HttpResult<ConfigInfoBean>> getGlobleConfig();
}
