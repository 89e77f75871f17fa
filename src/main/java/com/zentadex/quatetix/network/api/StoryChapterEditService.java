/*
 * Declares calls that list, delete, add and edit a book's roles, and preview dialog content. Role
 * changes come back as StoryRoleBean, and the preview comes back as a raw JsonObject.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoryChapterEditService {
    @GET("v1/manage/get_book_roles")
    Single<HttpResult<List<StoryRoleBean>>> getBookRoles(@Query("book_id") String bookId);

    @FormUrlEncoded
    @POST("v1/manage/del_book_role")
    Single<HttpResult<Object>> deleteBookRole(@Field("book_id") String book, @Field("role_id") Long roleId);

    /**
     * Adding and editing take a prebuilt RequestBody that is sent unchanged, and each returns the
     * resulting role.
     */
    @POST("v1/manage/add_book_role")
    Single<HttpResult<StoryRoleBean>> addBookRole(@Body RequestBody file);

    @POST("v1/manage/edit_book_role")
    Single<HttpResult<StoryRoleBean>> modifyBookRole(@Body RequestBody file);

    /**
     * The parameter named file carries text that is posted in the content form field alongside
     * book_id.
     */
    @FormUrlEncoded
    @POST("v1/manage/get_dialog_preview_content")
    Single<JsonObject> getStoryPreviewContent(@Field("book_id") String book, @Field("content") String file);
}
