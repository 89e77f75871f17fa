/*
 * LCE view of the list of exchanged products, told when submitting user info succeeds.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.MyExchangedJoyProductBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

import java.util.List;

public interface IMyExchangedJoyBeanProductView extends MvpLceView<List<MyExchangedJoyProductBean>> {
    void commitUserInfoSuccess();
}
