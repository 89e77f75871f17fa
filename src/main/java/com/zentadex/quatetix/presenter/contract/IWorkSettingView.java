/*
 * Work-settings callbacks: one delivers the loaded work details, and three signal success of a
 * cover upload, an info update and a cover-application cancel.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.WorkDetailBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface IWorkSettingView extends MvpView {
    void getWorkDetailSuccess(WorkDetailBean data);

    void uploadBookCoverSuccess();

    void updateWorkInfoSuccess();

    void cancelApplyCoverSuccess();
}
