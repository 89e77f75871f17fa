/*
 * Loads a work's chapters page by page and its newest notice, and deletes chapters, reporting to a
 * WorkChapterManageView. Chapter and notice requests are independent and can run in any order.
 */
package com.zentadex.quatetix.presenter;

import app.contract.WorkChapterManageView;

import android.content.Context;

import com.zentadex.quatetix.model.ChapterManageModel;
import com.zentadex.quatetix.model.WorkNoticeModel;
import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

public class WorkChapterPresenter extends BasePresenter<WorkChapterManageView>{
    private ChapterManageModel chapterModel = new ChapterManageModel();
    private WorkNoticeModel noticeModel = new WorkNoticeModel();

    public WorkChapterPresenter(Context context) {
        super(context);
    }

    public void loadChapterManage(String workId, int page, String sort){
        // Only page 1 shows the loading state, so paging past it keeps the current list visible.
        if (page == 1) {
            runOnView(view -> view.showLoading(false));
        }
        addDisposable(chapterModel.getChapters(workId, page, 100, sort)
        .subscribe(chapterManageBean -> {
            runOnView(view -> {
                view.bindData(chapterManageBean);
                view.showContent();
            });
        }, throwable -> {
            runOnView(view -> view.showError(RetrofitException.handleException(throwable), false));
        }));
    }

    public void loadNotice(String workId){
        // A failed notice request is ignored, and the notice shown stays unchanged.
        addDisposable(noticeModel.getNewestNotice(workId)
        .subscribe(workNoticeBean -> {
            runOnView(view -> {
                view.bindNoticeData(workNoticeBean);
            });
        }, throwable -> {

        }));
    }

    public void updateChapter(String workId, WorkChapterBean chapterBean){
        // The request sent is a chapter deletion keyed by chapterBean.getChapter(). On success the
        // same bean goes back to the view, followed by the content state.
        addDisposable(chapterModel.deleteChapter(workId, chapterBean.getChapter())
                .subscribe(o -> {
                    runOnView(view -> {
                        view.deleteChapterSuccess(chapterBean);
                        view.showContent();
                    });
                }, throwable -> {
                    runOnView(view -> {
                        ToastUtils.showToast(throwable.getMessage());
                    });
                }));
    }

}
