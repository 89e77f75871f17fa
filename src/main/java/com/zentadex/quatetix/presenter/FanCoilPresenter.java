/*
 * Loads a MyFanCoilBean from FanCoilModel.getMyFancoilList into a DataView, showing loading first
 * and the handled error on failure. It builds on WeakContextPresenter rather than BasePresenter.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.FanCoilModel;
import com.zentadex.quatetix.model.bean.MyFanCoilBean;
import com.zentadex.quatetix.network.error.RetrofitException;

public class FanCoilPresenter extends WeakContextPresenter<DataView<MyFanCoilBean>> {
    private FanCoilModel fanCoilApi = new FanCoilModel();

    public FanCoilPresenter(Context context) {
        super(context);
    }

    public void loadFanCoil() {
        ifViewAttached(view -> view.showLoading(false));
        addDisposable(
                fanCoilApi.getMyFancoilList()
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    // showContent comes before bindData here, the reverse of
                                    // BookDetailPresenter, so the view switches to content before
                                    // it receives the data.
                                    view.showContent();
                                    view.bindData(result);
                                }),
                                error -> ifViewAttached(view -> view.showError(RetrofitException.handleException(error), false))
                        )
        );
    }
}
