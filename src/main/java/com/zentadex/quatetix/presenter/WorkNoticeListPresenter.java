/*
 * Presenter for the full list of work notices in a load/content/error view. It creates its own
 * WorkNoticeModel and subscribes to getAllNotices when getNoticeList is called.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.WorkNoticeModel;
import com.zentadex.quatetix.model.bean.WorkNoticeBean;
import com.quatetix.mvp.lce.MvpLceView;

import java.util.List;

public class WorkNoticeListPresenter extends BasePresenter<MvpLceView<List<WorkNoticeBean>>> {

    private WorkNoticeModel mWorkNoticeModel;

    public WorkNoticeListPresenter(Context context) {
        super(context);

        mWorkNoticeModel = new WorkNoticeModel();
    }

    public void getNoticeList() {
        // Registering the returned Disposable with addDisposable keeps this subscription in the
        // presenter's tracked set.
        addDisposable(mWorkNoticeModel
                .getAllNotices()
                .subscribe(workNoticeBeans -> {

                }, throwable -> {

        }));
    }

}
