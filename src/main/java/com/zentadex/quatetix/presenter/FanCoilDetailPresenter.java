/*
 * Loads one fan circle's detail and joins that circle on behalf of a FanCoilDetailView, keeping
 * each request's Disposable through addDisposable. Successful results reach the view through
 * runOnceViewAttached, while a detail error goes through runOnView and a join error only raises a
 * toast.
 */
package com.zentadex.quatetix.presenter;

import app.contract.FanCoilDetailView;

import android.content.Context;

import com.zentadex.quatetix.model.FanCoilModel;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public class FanCoilDetailPresenter extends WeakContextPresenter<FanCoilDetailView> {

    private FanCoilModel fanCoilApi = new FanCoilModel();

    public FanCoilDetailPresenter(Context context) {
        super(context);
    }

    /**
     * For a first load (isRefresh false) this calls showLoading(false) before the request and, on
     * success, binds the data and shows the content; a refresh only calls bindRefreshData and
     * leaves the content state as it is.
     */
    public void loadDetail(String fanCoilId, final boolean isRefresh) {
        if (!isRefresh) {
            runOnView(view -> notifyLoadingHidden(view));
        }

        Disposable disposable = fanCoilApi.getFancoilDetail(fanCoilId)
                .subscribe(fanCoilDetailBean -> onDetailLoaded(isRefresh, fanCoilDetailBean),
                        throwable -> onDetailError(throwable));

        addDisposable(disposable);
    }

    private static void notifyLoadingHidden(FanCoilDetailView view) {
        view.showLoading(false);
    }

    private void onDetailLoaded(final boolean isRefresh, FanCoilDetailBean detailBean) throws Exception {
        runOnceViewAttached(view -> notifyDetailBound(isRefresh, detailBean, view));
    }

    private static void notifyDetailBound(boolean isRefresh, FanCoilDetailBean fanCoilDetailBean,
                                            FanCoilDetailView view) {
        if (isRefresh) {
            view.bindRefreshData(fanCoilDetailBean);
        } else {
            view.bindData(fanCoilDetailBean);
            view.showContent();
        }
    }

    /**
     * A failure of either kind of load puts the view into its error state through
     * RetrofitException.handleException, and the message is also written to the debug log.
     */
    private void onDetailError(Throwable throwable) throws Exception {
        LogUtils.debug("infoBean", "throwable " + throwable.getMessage());

        runOnView(view -> notifyDetailError(throwable, view));
    }

    private static void notifyDetailError(Throwable throwable, FanCoilDetailView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    /**
     * On success the returned user info is handed to joinSuccess; a failure toasts the error
     * message and leaves the view untouched.
     */
    public void joinFanCoil(final String fanCoilId) {
        Disposable disposable = fanCoilApi.joinFancoil(fanCoilId)
                .subscribe(fanCoilUserInfoBean -> onJoinSuccess(fanCoilUserInfoBean),
                        throwable -> onJoinError(throwable));

        addDisposable(disposable);
    }

    private void onJoinSuccess(FanCoilUserInfoBean fanCoilUserInfoBean) throws Exception {
        runOnceViewAttached(view -> notifyJoinSuccess(fanCoilUserInfoBean, view));
    }

    private static void notifyJoinSuccess(FanCoilUserInfoBean fanCoilUserInfoBean,
                                            FanCoilDetailView view) {
        view.joinSuccess(fanCoilUserInfoBean);
    }

    private static void onJoinError(Throwable throwable) throws Exception {
        ToastUtils.show(throwable.getMessage());
    }
}
