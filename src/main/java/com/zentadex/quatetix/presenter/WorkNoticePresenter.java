/*
 * Requests a work notice by id and discards both result and error, so loadNotice sets no field and
 * never reaches the view.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;
import com.zentadex.quatetix.model.WorkNoticeModel;
import com.zentadex.quatetix.model.bean.WorkNoticeBean;

public class WorkNoticePresenter extends BasePresenter<DataView<WorkNoticeBean>> {

    private WorkNoticeModel noticeModel = new WorkNoticeModel();

    public WorkNoticePresenter(Context context) {
        super(context);
    }

    public void loadNotice(String bid) {
        // neither the result nor errors are used
        addDisposable(noticeModel.getNoticeDetail(bid)
                .subscribe(workNoticeBean -> {
                }, throwable -> {
                }));
    }
}
