/*
 * Adds two preview requests to ChapterContentPresenter for a StoryRoleView: the book's role list,
 * and a rendered preview of given content. Each load method subscribes to StoryChapterEditModel
 * and registers the subscription with addDisposable. A result is passed through runOnView to the
 * matching view callback. Errors on both requests go to empty handlers, so a failure leaves the
 * view with no callback.
 */
package com.zentadex.quatetix.presenter;

import app.contract.StoryRoleView;

import android.content.Context;

import com.zentadex.quatetix.model.StoryChapterEditModel;
import com.google.gson.JsonElement;

import java.util.List;

public class BookPreviewPresenter extends ChapterContentPresenter {
    private StoryChapterEditModel previewModel = new StoryChapterEditModel();

    public BookPreviewPresenter(Context context) {
        super(context);
    }




    /**
     * A failed role load is swallowed, and getBookRolesSuccess is then never called.
     */
    private static void ignoreBookRolesError(Throwable throwable) throws Exception {
    }

    private static void showBookRoles(List bean, StoryRoleView view) {
        view.getBookRolesSuccess(bean);
    }

    private void onBookRolesResult(List bean) throws Exception {
        runOnView(view->showBookRoles(bean, view));
    }


    public void loadBookRoles(String bookId) {
        addDisposable(previewModel.getBookRoles(bookId)
                .subscribe(this::onBookRolesResult, BookPreviewPresenter::ignoreBookRolesError));
    }



    private static void ignorePreviewContentError(Throwable throwable) throws Exception {
    }

    private static void showPreviewContent(JsonElement json, StoryRoleView view) {
        view.getPreviewContentSuccess(json);
    }

    private void onPreviewContentResult(JsonElement json) throws Exception {
        runOnView(view->showPreviewContent(json, view));

    }

    /**
     * The content string is sent to getStoryPreview together with the book id, and the returned
     * JsonElement reaches the view unparsed.
     */
    public void loadPreviewContent(String bookId, String content) {
        addDisposable(previewModel.getStoryPreview(bookId, content)
                .subscribe(this::onPreviewContentResult, BookPreviewPresenter::ignorePreviewContentError));
    }
}
