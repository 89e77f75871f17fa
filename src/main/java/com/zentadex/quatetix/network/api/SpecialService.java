/*
 * Declares one GET that fetches a page of a special book list from a caller-supplied path under
 * v1.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.SpecialListBean;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SpecialService {
    /**
     * With encoded set to true, url is inserted as given, so a value like special/list keeps its
     * slash and spans two path segments.
     */
    @GET("v1/{url}")
    Single<HttpResult<SpecialListBean>> getBookList(@Path(value = "url", encoded = true) String url, @Query("specialId") String specialId, @Query("page") int page);
}
