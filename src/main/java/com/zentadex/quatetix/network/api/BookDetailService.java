/*
 * Retrofit endpoints for a book's detail page: its info, guards, the user's relation to the book,
 * similar books, signing, following, recommending, claiming a free membership, and a signing call
 * made after an ad. That last call's path starts with a slash, so Retrofit resolves it against the
 * host root instead of the base URL's path, and it returns the raw ResponseBody without decoding.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookGuardInfoBean;
import com.zentadex.quatetix.model.bean.BookSignBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.HttpResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BookDetailService {

    /**
     * Each map entry becomes one query parameter; Retrofit rejects null keys or values in the map.
     */
    @GET("v1/book/get_book_infos")
    Single<HttpResult<BookDetailBean>> getBookDetailInfo(@QueryMap() Map<String, String> params);

    /**
     * bookId fills the path segment, and Retrofit percent-encodes any slash in it.
     */
    @GET("v1/guard/get_book_guards/{book}")
    Single<HttpResult<BookGuardInfoBean>> getBookGuards(@Path("book") String bookId);

    @FormUrlEncoded
    @POST("v1/book/get_book_user_info")
    Single<HttpResult<BookUserBean>> getBookUserInfo(@Field("book") String bookId,
                                                     @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("v1/book/get_same_books")
    Single<HttpResult<List<BookBean>>> getSameBooks(@Field("book") String bookId);

    /**
     * Sends from as a form field along with the book id and auth code; a null from is left out of
     * the body.
     */
    @FormUrlEncoded
    @POST("v1/book/sign")
    Single<HttpResult<BookSignBean>> signBook(@Field("book") String bookId,
                                              @Field("auth_code") String authCode,
                                              @Field("from") String from);

    @FormUrlEncoded
    @POST("v1/book/zhui")
    Single<HttpResult<Object>> collectBook(@Field("book") String bookId,
                                           @Field("auth_code") String authCode,
                                           @Field("from") String from);

    @FormUrlEncoded
    @POST("v1/book/lulu")
    Single<HttpResult<Object>> recommendBook(@Field("book") String bookId,
                                             @Field("auth_code") String authCode);

    @GET("v1/user/receive_free_member")
    Single<HttpResult<Object>> receiveFreeMember();

    /**
     * 看广告 补签
     */
    @GET("/v1/book/retroactive_sign_by_ad")
    Single<ResponseBody> supplementSignBook(@Query("book") String bookId);
}
