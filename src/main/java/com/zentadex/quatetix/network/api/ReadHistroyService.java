/*
 * Declares calls to list recently read books and to remove one book from that list.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReadHistroyService {
    /**
     * Listing is a form POST keyed by auth_code.
     */
    @FormUrlEncoded
    @POST("v1/book/get_read_recent")
    Single<HttpResult<List<BookHistroyBean>>> getReadHistroy(@Field("auth_code") String authCode);

    /**
     * Removal is a GET that carries book_id in the query string with no auth_code, and its payload
     * is untyped.
     */
    @GET("v1/book/remove_read_recent")
    Single<HttpResult<Object>> deleteBook(@Query("book_id") String bookId);
}
