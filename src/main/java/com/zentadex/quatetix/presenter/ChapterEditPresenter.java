/*
 * Loads, counts and saves chapter text for an edit screen, delegating each request to one
 * ChapterManageModel. Loading and saving report success to the IChapterEditView, while the word
 * count and every failure show up only as toasts. No method here switches the view into a loading
 * or error state, so the view must handle its own progress display while a request is pending.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.ChapterManageModel;
import com.zentadex.quatetix.model.bean.WorkChapterInfoBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IChapterEditView;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Map;

/**
 * ChapterEditPresenter
 */

public class ChapterEditPresenter extends BasePresenter<IChapterEditView> {

    /**
     * Single model instance shared by all three requests, created in the constructor.
     */
    private ChapterManageModel mChapterManageModel;

    public ChapterEditPresenter(Context context) {
        super(context);
        mChapterManageModel = new ChapterManageModel(context);
    }

    /**
     * Only success reaches the view. A failed load toasts the exception message and makes no view call.
     */
    public void getChapterContent(String chapter, String book) {
        mChapterManageModel.getChapterContent(chapter, book, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // The model must deliver a WorkChapterInfoBean; any other type throws
                // ClassCastException inside the callback.
                WorkChapterInfoBean infoBean = (WorkChapterInfoBean) o;
                getView().getChapterContentSuccess(infoBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    public void getChapterSize(String content) {
        // The count comes from the model rather than being computed here. The result is appended
        // to the label as-is, so its toString decides the text, e.g. a result of 1520 shows
        // "当前字数:1520".
        mChapterManageModel.getChapterSize(content, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                ToastUtils.showToast("当前字数:" + o);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    public void saveChapter(Map<String, String> params) {
        // params goes through unchanged, so the caller must build the complete form. On success
        // the view is told without any returned data.
        mChapterManageModel.saveChapter(params, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                getView().saveChapterSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
}
