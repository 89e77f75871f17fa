/*
 * Declares GET calls for audio book lists, a book's downloadable catalog, a typed channel list and
 * audio ads, each emitting one wrapped result through a Single.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.CatalogBodyBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.ListenBookBean;
import com.zentadex.quatetix.model.bean.ListenBookChannelBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ListenBookService {
    @GET("v1/rank/get_ting_free_list")
    Single<HttpResult<List<ListenBookBean>>> getFreeBookList();

    /**
     * The ranking and update lists take a page query parameter, so callers fetch them page by
     * page. The free list takes no page and comes back as a single list.
     */
    @GET("v1/rank/get_ting_renqi_rank")
    Single<HttpResult<List<ListenBookBean>>> getRankingBookList(@Query("page") int page);

    @GET("v1/rank/get_ting_update_rank")
    Single<HttpResult<List<ListenBookBean>>> getUpdateBookList(@Query("page") int page);

    @GET("v1/book/download_catalog")
    Single<HttpResult<List<CatalogBodyBean.CatalogBean>>> getDownloadCatalog(@Query("book") String book);

    @GET("v1/home/get_list_by_type")
    Single<HttpResult<ListenBookChannelBean>> getBookList(@Query("type") String type);

    @GET("v1/ad/bookAudioAd")
    Single<HttpResult<List<AdBean>>> getBookAudioAd();
}
