/*
 * Declares one paged GET that fetches a book list for a given list type, wrapped in HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.ComicDataBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Type and page pass through unchanged as query parameters.
 */
public interface ComicService {

    /**
     * 获取包月、完本、新人榜等等等等的数据
     */
    @GET("v1/home/get_list_by_type")
    Single<HttpResult<ComicDataBean>> getBookList(@Query("type") String type, @Query("page") int page);
}
