/*
 * Login view that reports success, or failure with an error message.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface ILoginView extends MvpView {
    void onLoginSuccess();

    void onLoginFailure(String errorMsg);
}
