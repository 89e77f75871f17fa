/*
 * Declares search calls for recommended keywords, the search rank, banner ads, plain results,
 * pre-search and banner-augmented results, and a banner click report. Every call is a GET
 * returning a wrapped result through a Single.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.SearchRankBean;
import com.zentadex.quatetix.model.bean.SearchResultBean;
import com.zentadex.quatetix.model.bean.SearchWordBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {
    @GET("v1/book/get_all_search_words")
    Single<HttpResult<List<SearchWordBean>>> getRecommendKeywords(@Query("subsite") String subsite);

    @GET("v1/book/search_rank")
    Single<HttpResult<SearchRankBean>> getSearchRank();

    @GET("v1/ad/searchBannerAd")
    Single<HttpResult<List<AdBean>>> getSearchBannerAd();

    @GET("v1/book/search")
    Single<HttpResult<List<BookBean>>> getSearchResult(@Query("keyword") String keyword);

    /**
     * Both the pre-search and banner search calls take only keyword and parse into
     * SearchResultBean; they differ only in endpoint.
     */
    @GET("v1/book/pre_search202107")
    Single<HttpResult<SearchResultBean>> getPreSearchResult(@Query("keyword") String keyword);

    @GET("v1/book/search202107")
    Single<HttpResult<SearchResultBean>> getSearchResultWithBanner(@Query("keyword") String keyword);

    /**
     * bookType is sent as sub_channel and keyword as sub_channel_type, so the argument order does
     * not match the wire names.
     */
    @GET("v1/book/click_video_search")
    Single<HttpResult<String>> reportSearchBannerClick(@Query("sub_channel") String bookType, @Query("sub_channel_type") String keyword);
}
