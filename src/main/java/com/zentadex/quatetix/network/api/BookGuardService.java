/*
 * A single Retrofit GET that pages through a book's guard records by book id and page number.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookGuardUserBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BookGuardService {

    @GET("v1/book/get_guard_record")
    Single<HttpResult<List<BookGuardUserBean>>> getBookGuards(@Query("book") String bookId, @Query("page") int page);

}
