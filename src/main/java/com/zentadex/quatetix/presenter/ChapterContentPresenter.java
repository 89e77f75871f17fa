/*
 * Handles three chapter-editing requests through ChapterManageModel: saving a chapter from a
 * parameter map, loading one chapter's content, and fetching a book's word count. Save and content
 * results reach the StoryRoleView through withView. Save and word-count failures show the error
 * message as a toast, while content-load failures are dropped.
 */
package com.zentadex.quatetix.presenter;

import app.contract.StoryRoleView;

import android.content.Context;

import com.zentadex.quatetix.model.ChapterManageModel;
import com.zentadex.quatetix.model.bean.WorkChapterInfoBean;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonElement;

import java.util.Map;

public class ChapterContentPresenter extends BasePresenter<StoryRoleView> {
    private ChapterManageModel workChapterModel = new ChapterManageModel();

    public ChapterContentPresenter(Context context) {
        super(context);
    }

    /**
     * params reaches the model unchanged. On success the view's saveChapterSuccess is called and
     * the response itself is discarded.
     */
    public void saveChapter(Map<String, String> params) {
        addDisposable(workChapterModel.saveChapter(params)
                .subscribe(
                        this::onSaveResponse,
                        ChapterContentPresenter::showSaveError
                )
        );
    }

    private static void showSaveSuccess(StoryRoleView view) {
        view.saveChapterSuccess();
    }

    private void onSaveResponse(Object response) throws Exception {
        withView(ChapterContentPresenter::showSaveSuccess);
    }

    private static void showSaveError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }


    /**
     * On failure nothing is shown, so the view keeps whatever content it already had.
     */
    public void loadChapterContent(String book, String chapter) {
        addDisposable(workChapterModel.getChapterContent(book, chapter)
                .subscribe(
                        this::onChapterContentLoaded,
                        ChapterContentPresenter::ignoreChapterError
                )
        );
    }

    private static void showChapterContent(WorkChapterInfoBean data, StoryRoleView view) {
        view.getChapterContentSuccess(data);
    }

    private void onChapterContentLoaded(WorkChapterInfoBean workChapterInfoBean) throws Exception {
        withView(view -> showChapterContent(workChapterInfoBean, view));
    }

    private static void ignoreChapterError(Throwable throwable) throws Exception {
    }


    public void loadWordCount(String book) {
        addDisposable(workChapterModel.getChapterSize(book)
                .subscribe(
                        this::onWordCountLoaded,
                        ChapterContentPresenter::showWordCountError
                )
        );
    }

    /**
     * The JsonElement is joined to the "当前字数:" label through its toString, so a JSON number prints
     * as is and a JSON string keeps its quotes.
     */
    private static void showWordCount(JsonElement data, StoryRoleView view) {
        ToastUtils.showToast("当前字数:" + data);
    }

    private void onWordCountLoaded(JsonElement jsonElement) throws Exception {
        withView(view -> showWordCount(jsonElement, view));
    }

    private static void showWordCountError(Throwable throwable) throws Exception {
        ToastUtils.showToast(throwable.getMessage());
    }
}
