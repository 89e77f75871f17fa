/*
 * Declares one GET that fetches a page of official messages, sending sort and page as query
 * parameters. Retrofit leaves a null sort out of the URL.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.OfficialMessageBean;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OfficialMessageService {
    @GET("v1/message/get_official_list")
    Single<HttpResult<OfficialMessageBean>> getMessageList(@Query("sort") String sort, @Query("page") int page);
}
