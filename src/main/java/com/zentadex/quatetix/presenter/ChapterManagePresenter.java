/*
 * Lists a book's chapters and deletes single chapters for a management screen, using one
 * ChapterManageModel for both. Listing drives the view's LCE states: an optional loading state,
 * then either bind-and-show or error plus a toast. Deleting hands the same bean the caller passed
 * back to the view, so the view can drop that row.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.ChapterManageModel;
import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.model.bean.WorkChapterManageBean;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IChapterManageView;
import com.zentadex.quatetix.utils.ToastUtils;

/**
 * ChapterManagePresenter
 * 章节管理
 */

public class ChapterManagePresenter extends BasePresenter<IChapterManageView> {

    private ChapterManageModel mChapterManageModel;

    public ChapterManagePresenter(Context context) {
        super(context);
        mChapterManageModel = new ChapterManageModel(context);
    }

    public void getChapters(String book, int type, String status) {
        // Only type 1 shows the loading state before the request; any other type starts the
        // request without it.
        if (type == 1) {
            getView().showLoading(false);
        }
        // A fixed 100 is passed along with the book, type and status.
        mChapterManageModel.getChapters(book, type, 100, status, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                WorkChapterManageBean bean = (WorkChapterManageBean) o;
                getView().bindData(bean);
                getView().showContent();
            }

            @Override
            public void onError(Throwable e) {
                // A failure both switches the view to its error state and toasts the exception
                // message.
                getView().showError();
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 删除章节
     *
     * @param book
     * @param bean
     */
    public void deleteChapter(String book, final WorkChapterBean bean) {
        // Only the chapter id from the bean is sent. The bean is final so the success callback can
        // hand the same object back to deleteChapterSuccess.
        mChapterManageModel.deleteChapter(book, bean.getChapter(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                getView().deleteChapterSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

}
