/*
 * Declares GET calls for a typed, paged book list and for recommended books tied to one book.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.StoryDataBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoryService {
    /**
     * Uses the same path as ListenBookService.getBookList but adds a page parameter and parses
     * into StoryDataBean.
     */
    @GET("v1/home/get_list_by_type")
    Single<HttpResult<StoryDataBean>> getBookList(@Query("type") String bookType, @Query("page") int page);

    @GET("v1/book/recommend_book")
    Single<HttpResult<List<BookBean>>> getReadRecomendBooks(@Query("book") String bookId);
}
