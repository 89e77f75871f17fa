/*
 * Declares the chapter management calls for a book: paged chapter listing, moving, deleting,
 * fetching and saving chapters, plus a size count for raw content. Every call is a form-encoded
 * POST returning a Single. Most replies come wrapped in HttpResult, but the chapter-size call
 * yields a raw Gson JsonObject that callers must read themselves.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.WorkChapterInfoBean;
import com.zentadex.quatetix.model.bean.WorkChapterManageBean;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Chapter ids are typed int for move and delete but String for fetching content, so callers
 * convert between the two. saveChapter takes its fields as a free-form map, which leaves the field
 * names to the caller.
 */
public interface ChapterManageService {

    /**
     * 获取章节管理列表
     */
    @FormUrlEncoded
    @POST("v1/manage/get_chapter_list")
    Single<HttpResult<WorkChapterManageBean>> getChapters(@Field("book") String bookId, @Field("page") int page, @Field("page_size") int size, @Field("sort") String sort);

    /**
     * 移动章节位置
     */
    @FormUrlEncoded
    @POST("v1/manage/move_chapter")
    Single<HttpResult<Object>> moveChapter(@Field("book") String bookId, @Field("chapter") int chapterId,
                                           @Field("after_chapter") int afterChapterId);

    /**
     * 删除章节
     */
    @FormUrlEncoded
    @POST("v1/manage/delete_chapter")
    Single<HttpResult<Object>> deleteChapter(@Field("book") String bookId, @Field("chapter") int chapterId);

    /**
     * 获取章节内容
     */
    @FormUrlEncoded
    @POST("v1/manage/get_chapter_info")
    Single<HttpResult<WorkChapterInfoBean>> getChapterContent(@Field("book") String bookId, @Field("chapter") String chapterId);


    /**
     * 获取章节字数
     */
    @FormUrlEncoded
    @POST("v1/app/get_chapter_size")
    Single<JsonObject> getChapterSize(@Field("content") String content);

    /**
     * 保存章节
     */
    @FormUrlEncoded
    @POST("v1/manage/save_chapter")
    Single<HttpResult<Object>> saveChapter(@FieldMap Map<String, String> map);

}
