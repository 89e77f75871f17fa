/*
 * Loads the fan ranking detail for a book into a DataView. It calls showLoading first, then
 * bindData and showContent through deliverToView, or showError through applyToView with the error
 * converted by RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.FanCoilModel;
import com.zentadex.quatetix.model.bean.FanCoilRankDetailBean;
import com.zentadex.quatetix.network.error.RetrofitException;

public class FanCoilRankDetailPresenter extends WeakContextPresenter<DataView<FanCoilRankDetailBean>> {

    private final FanCoilModel fanCoilRepository = new FanCoilModel();

    public FanCoilRankDetailPresenter(Context context) {
        super(context);
    }

    public void loadFanCoilRankDetail(String bookId) {
        // Unlike BookGuardPresenter, loading is shown on every call, as this method takes no page.
        applyToView(view -> view.showLoading(false));
        addDisposable(fanCoilRepository.getFancoilRanking(bookId)
                .subscribe(fanCoilRankDetail -> deliverToView(view -> {
                    view.bindData(fanCoilRankDetail);
                    view.showContent();
                }), throwable -> applyToView(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
