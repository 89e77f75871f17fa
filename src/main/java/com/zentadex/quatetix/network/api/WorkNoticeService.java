/*
 * Declares GET calls that list all work notices, fetch the newest notice for a book, and fetch one
 * notice by id.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.WorkNoticeBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WorkNoticeService {
    @GET("v1/manage/get_all_notices")
    Single<HttpResult<List<WorkNoticeBean>>> getAllNotices();

    /**
     * The newest notice is chosen by the book query parameter and returned as a single
     * WorkNoticeBean, not a list.
     */
    @GET("v1/manage/get_newest_notice")
    Single<HttpResult<WorkNoticeBean>> getNewestNotice(@Query("book") String bookId);

    @GET("v1/manage/get_notice_detail")
    Single<HttpResult<WorkNoticeBean>> getNoticeDetail(@Query("notice_id") String noticeId);
}
