/*
 * Retrofit form-encoded POST endpoints for book decorations: card details, the decoration
 * sections, the books a card can dress, applying a card to a book, and the book with the most
 * guards. Each returns a Single of HttpResult, with lists decoded element by element into the
 * given bean type.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookDecorateDetailBean;
import com.zentadex.quatetix.model.bean.BookDecorateSectionBean;
import com.zentadex.quatetix.model.bean.BookMaxGuardBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BookDecorateService {

    @FormUrlEncoded
    @POST("v1/book/get_card_info")
    Single<HttpResult<BookDecorateDetailBean>> getBookDecorateDetail(@Field("card_id") String decorateId,
                                                                     @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("v1/book/get_dress_card")
    Single<HttpResult<List<BookDecorateSectionBean>>> getBookDecorates(@Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("v1/book/get_dress_book")
    Single<HttpResult<List<BookBean>>> getDressBooks(@Field("card_id") String decorateId,
                                                     @Field("auth_code") String authCode);

    /**
     * Unlike the other calls here, this one sends no auth_code field.
     */
    @FormUrlEncoded
    @POST("v1/book/dress_book")
    Single<HttpResult<Object>> dressBook(@Field("card_id") String decorateId,
                                         @Field("book_id") String bookId);

    @FormUrlEncoded
    @POST("v1/guard/max_guard_book")
    Single<HttpResult<BookMaxGuardBean>> getMaxGuardBook(@Field("auth_code") String authCode);
}
