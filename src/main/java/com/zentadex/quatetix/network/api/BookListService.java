/*
 * Retrofit GET endpoints for paged book lists. Each sends page as an int query parameter and
 * returns a Single of HttpResult.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.RecomendBookListBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BookListService {

    /**
     * With encoded = true, url is inserted as given, so a value containing slashes adds several
     * path segments after v1/ instead of being escaped.
     */
    @GET("v1/{url}")
    Single<HttpResult<List<BookBean>>> getBookList(@Path(value = "url", encoded = true) String url,
                                                   @Query("moduleId") String moduleId,
                                                   @Query("page") int page);

    /**
     * pageSize goes out as the limit query parameter; a null channel is left out of the query.
     */
    @GET("v1/home/new_books_list")
    Single<HttpResult<RecomendBookListBean>> getNewBookList(@Query("page") int page,
                                                            @Query("limit") int pageSize,
                                                            @Query("channel") String channel);

    @GET("v1/home/complete_book_list")
    Single<HttpResult<RecomendBookListBean>> getEndBookList(@Query("page") int page,
                                                            @Query("limit") int pageSize,
                                                            @Query("channel") String channel);
}
