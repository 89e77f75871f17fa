/*
 * Profile editing view with separate outcomes for the upload step and for saving user info.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface IEditUserInfoView extends MvpView {
    void uploadSuccess();

    void uploadFailure();

    void onEditUserInfoSuccess();
}
