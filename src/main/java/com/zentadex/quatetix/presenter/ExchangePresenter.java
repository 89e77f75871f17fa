/*
 * Exchanges a daily product by id and reports the outcome only as a toast: a fixed message on
 * success, or the error's message on failure.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.JoyBeanModel;
import com.zentadex.quatetix.utils.ToastUtils;
import com.quatetix.mvp.MvpView;

public class ExchangePresenter extends BasePresenter<MvpView> {
    private JoyBeanModel exchangeModel = new JoyBeanModel();
    public ExchangePresenter(Context context) {
        super(context);
    }

    public void exchange(String id) {
        // The view is never called here, so the outcome does not depend on one being attached.
        addDisposable(exchangeModel.exchangeDailyProduct(id)
                .subscribe(result -> {
                    ToastUtils.show("兑换成功");
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                }));
    }
}
