/*
 * Presenter for one work notice shown in a load/content/error view. It creates its own
 * WorkNoticeModel and subscribes to the notice detail for the given id.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.WorkNoticeModel;
import com.zentadex.quatetix.model.bean.WorkNoticeBean;
import com.quatetix.mvp.lce.MvpLceView;

public class WorkNoticeDetailPresenter extends BasePresenter<MvpLceView<WorkNoticeBean>> {

    private WorkNoticeModel mWorkNoticeModel;

    public WorkNoticeDetailPresenter(Context context) {
        super(context);
        mWorkNoticeModel = new WorkNoticeModel();
    }

    public void getNoticeDetail(String work_id) {
        // The subscription's Disposable goes to addDisposable so it is tracked with the
        // presenter's other subscriptions.
        addDisposable(mWorkNoticeModel.getNoticeDetail(work_id)
                .subscribe(noticeBean -> {

                }, throwable -> {

                }));
    }

}
