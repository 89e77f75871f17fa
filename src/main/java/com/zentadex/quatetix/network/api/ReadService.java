/*
 * Declares the reader's network calls: chapter text and catalog, downloads, recommendations,
 * auto-purchase settings, read progress, comment counts and chapter or book purchases. Chapter
 * content comes back as a raw Gson JsonObject, while most other calls return typed HttpResult
 * wrappers. All of them are Singles that emit once. Chapter ids are boxed Long values, and the
 * book id travels under different names depending on the endpoint, such as book or book_id.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.BookLiveBean;
import com.zentadex.quatetix.model.bean.BookRecommendTextBean;
import com.zentadex.quatetix.model.bean.CatalogBodyBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.ReadProgressBean;
import com.zentadex.quatetix.model.bean.ReadRecommendBean;
import com.zentadex.quatetix.model.RecommendBookItem;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ReadService {
    /**
     * 缓存章节内容
     *
     * @param bookId 书ID
     * @param chapterId 章节ID
     * @return JsonObject
     */
    @GET("v1/book/cache_chapter")
    Single<JsonObject> cacheChapter(@Query("book") String bookId, @Query("chapter") Long chapterId);

    /**
     * 解封分组章节
     *
     * @param bookId 书ID
     * @param chapterId 章节ID
     * @param seatCode 座位码
     * @return JsonObject
     */
    @FormUrlEncoded
    @POST("v1/seal/group_unseal_chapter")
    Single<JsonObject> unsealGroupChapter(@Field("book") String bookId, @Field("chapter") Long chapterId, @Field("seat_code") String seatCode);

    /**
     * 小说内容校对
     * @param bookId 小说ID
     * @param chapterId 章节ID
     * @param chapterOrder 段落顺序
     * @param content 内容
     * @param text 类型
     * @return HttpResult<Object>
     */
    @FormUrlEncoded
    @POST("v1/manage/chapter_correction")
    Single<HttpResult<Object>> correctChapter(@Field("book_id") String bookId, @Field("chapter_id") Long chapterId, @Field("paragraph") int chapterOrder, @Field("content") String content, @Field("type") String text);

    /**
     * 获取推荐文
     *
     * @param version subsite
     * @return HttpResult<List<BookRecommendTextBean>>
     */
    @GET("v1/app/get_text_tuijian")
    Single<HttpResult<List<BookRecommendTextBean>>> getRecommendTexts(@Query("subsite") String version);

    /**
     * The book id is substituted into the path, so a null id makes Retrofit throw while building
     * the request rather than dropping the parameter. A slash in the id is percent-encoded, for
     * example a/b becomes a%2Fb.
     */
    @GET("v1/download/list/{book}")
    Single<HttpResult<List<ChapterListBean>>> getAvailableDownloadChapters(@Path("book") String bookId);

    /**
     * This uses the same book and chapter query shape as cacheChapter and also returns a raw
     * JsonObject, leaving the content fields for the caller to extract.
     */
    @GET("v1/book/read")
    Single<JsonObject> getChapterContent(@Query("book") String bookId, @Query("chapter") Long chapterId);

    /**
     * 下载服务器提取的章节内容
     *
     * @param url 章节内容地址
     */
    @GET
    Single<Object> downloadChapterContent(@Url String url);

    /**
     * 下载语音文件
     */
    @Headers("Domain-Name: QuateTixDownload")
    @GET("app/speech/20211021/baiduTTS.zip")
    Single<ResponseBody> downloadTtsFile();

    /**
     * This version queries the guard endpoint with both book and subsite and returns a single
     * ReadRecommendBean.
     */
    @GET("v1/guard/recommend")
    Single<HttpResult<ReadRecommendBean>> getReadRecomendBooks(@Query("book") String bookId, @Query("subsite") String subsite);

    /**
     * This version queries the readend endpoint with only book and returns a typed list of
     * RecommendBookItem.
     */
    @GET("v1/book/readend_recommend")
    Single<HttpResult<List<RecommendBookItem>>> getReadRecomendBooksv2(@Query("book") String bookId);

    /**
     * The result is an untyped Object, so the caller must interpret the auto-buy state itself.
     */
    @GET("v1/buy/is_auto_buy")
    Single<HttpResult<Object>> isAutoSubscribe(@Query("book") String bookId);

    /**
     * The is_auto value is posted as an int form field, and the caller chooses which value means
     * on or off.
     */
    @FormUrlEncoded
    @POST("v1/buy/set_auto_buy")
    Single<HttpResult<Object>> setAutoSubscribe(@Field("book") String bookId, @Field("is_auto") int isAutoSubscribe);

    /**
     * Like the download list, this call puts the book id in the path, so a null id fails at
     * request build time.
     */
    @GET("v1/book/read_tuijianwei/{book}")
    Single<HttpResult<BookLiveBean>> getRecommendLive(@Path("book") String bookId);

    @GET("v1/book/is_show_read_box")
    Single<HttpResult<Object>> isShowReadBox(@Query("book") String book);

    /**
     * Reads the progress stored by saveReadProgress, keyed by the book_id and auth_code form
     * fields.
     */
    @FormUrlEncoded
    @POST("v1/book/get_read_progress")
    Single<HttpResult<ReadProgressBean>> getReadProgress(@Field("book_id") String book, @Field("auth_code") String authCode);

    /**
     * The reply count is parsed as a Long inside the wrapper.
     */
    @GET("v1/review/get_book_chapter_reply_count")
    Single<HttpResult<Long>> getChapterCommentCount(@Query("book") String bookId, @Query("chapter") Long chapterId);

    /**
     * Shares its name with ReadParagraphCommentService.getParagraphComments but hits a count
     * endpoint and returns a list of Long values for the whole chapter, not one page of comments.
     */
    @GET("v1/tucao/chapter_list_count")
    Single<HttpResult<List<Long>>> getParagraphComments(@Query("book") String bookId, @Query("chapter") Long chapterId);

    /**
     * The sort order goes in the query, and a null order or authCode is omitted from the URL.
     */
    @GET("v1/book/catalog")
    Single<HttpResult<CatalogBodyBean>> getBookChapters(@Query("book") String bookId, @Query("auth_code") String authCode, @Query("sort") String order);

    /**
     * Buys one chapter using only the book and chapter fields, and the payload is untyped.
     */
    @FormUrlEncoded
    @POST("v1/buy/buy_chapter")
    Single<HttpResult<Object>> subscribeChapter(@Field("book") String bookId, @Field("chapter") Long chapterId);

    /**
     * Buys the whole book using only the book field.
     */
    @FormUrlEncoded
    @POST("v1/buy/buy_book")
    Single<HttpResult<Object>> subscribeBook(@Field("book") String bookId);

    /**
     * The channel argument is posted under the field name platform, alongside book_id, chapter_id
     * and auth_code.
     */
    @FormUrlEncoded
    @POST("v1/book/save_read_progress")
    Single<HttpResult<Object>> saveReadProgress(@Field("book_id") String book_id, @Field("chapter_id") Long chapter_id, @Field("auth_code") String auth_code, @Field("platform") String channel);
}
