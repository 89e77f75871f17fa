/*
 * Exchanges the daily chapter for a given book through JoyBeanModel without any view callbacks.
 * Success shows a fixed confirmation toast and failure toasts the error message.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.JoyBeanModel;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.utils.ToastUtils;

public class ExchangeDialyJoyBeanProductPresenter extends BasePresenter<MvpView> {

    private JoyBeanModel mJoyBeanModel;

    public ExchangeDialyJoyBeanProductPresenter(Context context) {
        super(context);
        mJoyBeanModel = new JoyBeanModel(context);
    }

    /**
     * 每日兑换章节
     *
     * @param book
     */
    public void exchangeDialyProduct(String book) {
        // The book value reaches the model unchanged, since the presenter does no check of its
        // own, and the view is never told the outcome.
        mJoyBeanModel.exchangeDialyProduct(book, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                ToastUtils.showToast("兑换成功");
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }
}
