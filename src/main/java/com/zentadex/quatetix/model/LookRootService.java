/*
 * Retrofit interface for the home channel endpoint. getTabItem issues a GET and returns
 * HomePageTabBean wrapped in an HttpResult.
 */
package com.zentadex.quatetix.model;

import com.zentadex.quatetix.model.bean.HomePageTabBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface LookRootService {


  @GET("v1/home/get_home_channel")
  Single<HttpResult<HomePageTabBean>> getTabItem();

}
