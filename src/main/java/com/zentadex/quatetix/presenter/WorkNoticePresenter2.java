/*
 * Requests all work notices through WorkNoticeModel, but neither handler touches the view. The
 * loaded list is ignored and errors are swallowed, so loadWorkNotices has no visible effect beyond
 * the request itself.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.bean.WorkNoticeBean;
import com.zentadex.quatetix.model.WorkNoticeModel;

import app.mvp.DataView;

import java.util.List;

public class WorkNoticePresenter2 extends BasePresenter<DataView<List<WorkNoticeBean>>> {
    private WorkNoticeModel noticeRepository = new WorkNoticeModel();

    public WorkNoticePresenter2(Context context) {
        super(context);
    }

    public void loadWorkNotices() {
        addDisposable(
                noticeRepository.getAllNotices()
                .subscribe(WorkNoticePresenter2::onNoticesLoaded, WorkNoticePresenter2::ignoreNoticesError)
        );
    }

    /**
     * Receives the full notice list; nothing is stored.
     */
    private static void onNoticesLoaded(List<WorkNoticeBean> bookList) throws Exception {
        // notices loaded
    }

    private static void ignoreNoticesError(Throwable throwable) throws Exception {
        // ignore
    }
}
