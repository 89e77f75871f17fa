/*
 * Retrofit GET endpoints for ranking and category browsing: index rankings, category lists,
 * filters, tags and ranking details. get_category_list is declared twice, and Gson decodes the
 * same response into BookBean or ClassBookResultBean depending on which method is called. Each
 * returns a Single, mostly of HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.model.bean.BookClassLabelBean;
import com.zentadex.quatetix.model.bean.BookFilterBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.model.bean.ClassBookResultBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BookRankingAndClassService {

    @GET("v1/rank/get_index_bang")
    Single<HttpResult<List<BookSectionBean>>> getIndexList(@Query("subsite") String subsite);

    /**
     * Returns the raw Gson JsonObject, so callers read the fields themselves.
     */
    @GET("v1/home/get_rank_list")
    Single<JsonObject> getRankingIndexList(@Query("subsite") String subsite);

    /**
     * 获取分类下的小说列表
     */
    @GET("v1/library/get_category_list")
    Single<HttpResult<List<BookBean>>> getBookClassDetail(@QueryMap() Map<String, String> params);

    /**
     * 获取短篇分类结果列表
     */
    @GET("v1/library/get_category_list")
    Single<HttpResult<List<ClassBookResultBean>>> getShortClassResult(@QueryMap() Map<String, String> params);

    @GET("v1/library/categories")
    Single<HttpResult<List<BookClassBean>>> getBookCategories(@Query("subsite") String subsite);

    @GET("v1/manage/get_new_book_category")
    Single<HttpResult<BookClassLabelBean>> getBookCategoriesV2(@Query("class_a") String class_a,
                                                               @Query("tag") String tag,
                                                               @Query("type") String type);

    @GET("v1/library/classes")
    Single<HttpResult<List<BookFilterBean>>> getBookFilters();

    @GET("v1/library/tags")
    Single<HttpResult<List<BookClassBean>>> getBookClasses(@Query("subsite") String subsite);

    /**
     * method fills the path after v1/ and is percent-encoded, so it must be a single path segment;
     * this call sends month, while getRankingDetail sends type.
     */
    @GET("v1/{method}")
    Single<HttpResult<List<BookBean>>> getRankingEmg(@Path("method") String method,
                                                             @Query("month") String month,
                                                             @Query("subsite") String subsite);

    @GET("v1/{method}")
    Single<HttpResult<List<BookBean>>> getRankingDetail(@Path("method") String method,
                                                                  @Query("type") String type,
                                                                  @Query("subsite") String subsite);

}
