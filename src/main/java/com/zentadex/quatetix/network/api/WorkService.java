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

/**
 * An author's works: list, details, creating and editing them, their status, signing and cover.
 */
public interface WorkService {

    @GET("v1/manage/get_my_books")
    Single<HttpResult<List<WorkBean>>> getMyWorks();

    @FormUrlEncoded
    @POST("v1/manage/get_book_info")
    Single<HttpResult<WorkDetailBean>> getWorkDetail(@Field("book") String bookId);

    @GET("v1/manage/get_book_classes")
    Single<HttpResult<List<String>>> getBookClasses(@Query("book_type") String bookType);

    @GET("v1/manage/get_book_types")
    Single<HttpResult<List<Map<String, String>>>> getBookTypes();

    @FormUrlEncoded
    @POST("v1/manage/create_book")
    Single<HttpResult<Object>> createWork(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("v1/manage/update_book_info")
    Single<HttpResult<Object>> updateWorkInfo(@Field("book") String bookId, @Field("v_book") String bookName,
                                              @Field("book_type") String bookType, @Field("class") String classification,
                                              @Field("is_free") String isFree, @Field("price_type") String priceType,
                                              @Field("price") String price, @Field("rate") String rate,
                                              @Field("porno_mark") String pornoMark, @Field("intro") String intro);

    @FormUrlEncoded
    @POST("v1/manage/delete_book")
    Single<HttpResult<Object>> deleteWork(@Field("book") String bookId);

    @FormUrlEncoded
    @POST("v1/manage/set_book_status")
    Single<HttpResult<Object>> setWorkStatus(@Field("book") String bookId, @Field("status") String status);

    @FormUrlEncoded
    @POST("v1/manage/public_book")
    Single<HttpResult<Object>> publicWork(@Field("book") String bookId);

    @FormUrlEncoded
    @POST("v1/manage/sign_book")
    Single<HttpResult<Object>> signWork(@Field("book") String bookId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("v1/manage/get_book_sign_status")
    Single<HttpResult<Integer>> getBookSignStatus(@Field("book") String bookId);

    @FormUrlEncoded
    @POST("v1/manage/apply_book_sign")
    Single<HttpResult<Object>> setBookApplySign(@Field("book") String bookId);

    @Multipart
    @POST("v1/manage/upload_book_cover")
    Single<HttpResult<Object>> uploadBookCover(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    @POST("v1/manage/apply_book_cover")
    Single<HttpResult<Object>> applyBookCover(@Body RequestBody body);

    @FormUrlEncoded
    @POST("v1/manage/cancel_apply_cover")
    Single<HttpResult<Object>> cancelApplyForCover(@Field("approval_id") int approvalId);
}
