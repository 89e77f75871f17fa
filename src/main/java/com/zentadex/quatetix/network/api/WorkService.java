/*
 * Declares the Retrofit calls for an author's works, each returning a Single that emits the parsed
 * HttpResult wrapper once. Reads such as the work list and the classes use GET. Changes are
 * form-encoded POSTs that send the book id as the "book" field, cover uploads are multipart, and
 * the status change takes its path from the caller.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.WorkBean;
import com.zentadex.quatetix.model.bean.WorkDetailBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * An author's works: list, details, creating and editing them, their status, signing and cover.
 */
public interface WorkService {

    @GET("v1/manage/get_my_books")
    Single<HttpResult<List<WorkBean>>> getMyWorks();

    @FormUrlEncoded
    @POST("v1/manage/get_book_info")
    Single<HttpResult<WorkDetailBean>> getWorkDetail(@Field("book") String bookId);

    /**
     * book_type is sent as a query parameter; Retrofit leaves the parameter out when bookType is
     * null.
     */
    @GET("v1/manage/get_book_classes")
    Single<HttpResult<List<String>>> getBookClasses(@Query("book_type") String bookType);

    @GET("v1/manage/get_book_types")
    Single<HttpResult<List<Map<String, String>>>> getBookTypes();

    /**
     * Each map entry becomes one form field, so the caller chooses the field names; Retrofit
     * throws when a value in the map is null.
     */
    @FormUrlEncoded
    @POST("v1/manage/create_book")
    Single<HttpResult<Object>> createWork(@FieldMap Map<String, String> params);

    /** The values in the order WorkSettingActivity hands them (through WorkPresenter and WorkModel). */
    @FormUrlEncoded
    @POST("v1/manage/update_book_info")
    Single<HttpResult<Object>> updateWorkInfo(@Field("book") String bookId, @Field("v_book") String bookName,
                                              @Field("class_a") String channel, @Field("category") String category,
                                              @Field("vip_roles") String mainCharacter, @Field("plot") String plot,
                                              @Field("role") String role, @Field("intro") String intro,
                                              @Field("tags") String tags, @Field("type_tag") String typeTag);

    @FormUrlEncoded
    @POST("v1/manage/delete_book")
    Single<HttpResult<Object>> deleteWork(@Field("book") String bookId);

    /** The path is WorkStatusActivity's: manage/set_book_finish or manage/cancel_book_finish. */
    @FormUrlEncoded
    @POST
    Single<HttpResult<Object>> setWorkStatus(@Url String url, @Field("book") String bookId);

    @FormUrlEncoded
    @POST("v1/manage/public_book")
    Single<HttpResult<Object>> publicWork(@Field("book") String bookId);

    /**
     * Both values are form fields; Retrofit leaves inviter out of the body when it is null.
     */
    @FormUrlEncoded
    @POST("v1/manage/sign_book")
    Single<HttpResult<Object>> signWork(@Field("book") String bookId, @Field("inviter") String inviter);

    /**
     * The sign status arrives as the HttpResult's Integer payload.
     */
    @FormUrlEncoded
    @POST("v1/manage/get_book_sign_status")
    Single<HttpResult<Integer>> getBookSignStatus(@Field("book") String bookId);

    @FormUrlEncoded
    @POST("v1/manage/apply_book_sign")
    Single<HttpResult<Object>> setBookApplySign(@Field("book") String bookId);

    /**
     * Each map entry becomes a named part beside the file part, whose name and file name come from
     * the MultipartBody.Part the caller builds.
     */
    @Multipart
    @POST("v1/manage/upload_book_cover")
    Single<HttpResult<Object>> uploadBookCover(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * Not form-encoded: the caller's RequestBody is sent as the raw body, with its own content
     * type.
     */
    @POST("v1/manage/apply_book_cover")
    Single<HttpResult<Object>> applyBookCover(@Body RequestBody body);

    /**
     * approval_id is an int, so it is always present in the form, unlike the nullable String
     * fields above.
     */
    @FormUrlEncoded
    @POST("v1/manage/cancel_apply_cover")
    Single<HttpResult<Object>> cancelApplyForCover(@Field("approval_id") int approvalId);
}
