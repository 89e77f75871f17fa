/*
 * Adds story-specific requests to ChapterEditPresenter: a chapter preview and the list of roles in
 * a book, each fetched through StoryChapterEditModel and handed to the view. Both requests drop
 * failures without telling the view.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.StoryChapterEditModel;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IChapterEditView;
import com.google.gson.JsonElement;

import java.util.List;

public class StoryChapterEditPresenter extends ChapterEditPresenter {
    private StoryChapterEditModel mChapterEditModel;

    public StoryChapterEditPresenter(Context context) {
        super(context);
        mChapterEditModel = new StoryChapterEditModel(context);
    }

    /**
     * 获取章节预览内容
     *
     * @param bookId
     * @param chapterId
     */
    public void getStoryPreviewContent(String bookId, String chapterId) {
        // The preview arrives as a raw JsonElement and is passed to the view unparsed.
        mChapterEditModel.getStoryPreviewContent(bookId, chapterId, new OnHttpResultListener<JsonElement>() {
            @Override
            public void onResult(JsonElement data) {
                getView().getPreviewContentSuccess(data);
            }

            @Override
            public void onError(Throwable msg) {
            }
        });
    }

    /**
     * 获取书本中的角色列表
     *
     * @param bookId
     */
    public void getBookRoles(String bookId) {
        // When the roles arrive, the view is cast to IChapterEditView, so the attached view must
        // implement it or a ClassCastException is thrown at that point; the list is passed on
        // untyped.
        mChapterEditModel.getBookRoles(bookId, new OnHttpResultListener<List>() {
            @Override
            public void onResult(List roleBeans) {
                ((IChapterEditView) getView()).getBookRolesSuccess(roleBeans);
            }

            @Override
            public void onError(Throwable msg) {

            }
        });
    }
}
