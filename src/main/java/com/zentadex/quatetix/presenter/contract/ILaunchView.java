/*
 * Launch view whose bindData takes the interface's own generic type parameter.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface ILaunchView<SplashBean> extends MvpView {
    void bindData(SplashBean data);
}
