/*
 * View that receives a kubi value as a String.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface IMyKubiView extends MvpView {
    void onGetKubiSuccess(String kubi);
}
