/*
 * Declares one GET that fetches the comments for a chapter as a list of StoryCommentBean, keyed by
 * book and chapter query parameters.
 */
package com.zentadex.quatetix.network.api;

import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.model.bean.StoryCommentBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReadStoryService {
    @GET("v1/book/new3_replys")
    Single<HttpResult<List<StoryCommentBean>>> getChapterComments(@Query("book") String bookId, @Query("chapter") Long chapterId);
}
