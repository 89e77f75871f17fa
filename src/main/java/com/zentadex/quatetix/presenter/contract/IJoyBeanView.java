/*
 * LCE view keyed on a String. It also binds all products and daily products, and reports
 * successful exchanges and user-info commits.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.JoyDailyProductBean;
import com.zentadex.quatetix.model.bean.JoyProductBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

import java.util.List;

public interface IJoyBeanView extends MvpLceView<String> {
    void bindAllProducts(List<JoyProductBean> products);

    void bindDailyProducts(List<JoyDailyProductBean> products);

    void exchangeProductSuccess();

    void commitUserInfoSuccess();
}
