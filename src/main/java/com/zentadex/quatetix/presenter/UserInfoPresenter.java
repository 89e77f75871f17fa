/*
 * Submits user details for an activity and loads the user's exchanged products through
 * JoyBeanModel, reporting to an ExchangedProductView. A successful commit shows a fixed toast and
 * calls commitUserInfoSuccess, while a failed one shows the error's message. Loading product data
 * first calls showLoading(false), then either binds the list and shows content or shows an error
 * built by RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import app.contract.ExchangedProductView;

import android.content.Context;

import com.zentadex.quatetix.model.JoyBeanModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

import app.session.UserSession;

import java.util.List;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<ExchangedProductView> {

    private JoyBeanModel userInfoRepository;
    public UserInfoPresenter(Context context) {
        super(context);
        userInfoRepository = new JoyBeanModel();
    }

    public void commitUserInfo(String activityId, Map<String, String> params){
        addDisposable(userInfoRepository.commitUserInfo(activityId, params)
            .subscribe(this::onCommitResult, UserInfoPresenter::showCommitError));
    }

    public void loadUserInfoData(){
        // The loading indicator is turned off before the request starts, not after it ends.
        ifViewAttached(UserInfoPresenter::hideLoading);
        addDisposable(userInfoRepository.getMyExchangedJoyProducts(UserSession.getInstance()
                .getAuthCode())
            .subscribe(this::onUserInfoLoaded, this::onUserInfoError));
    }

    private void onCommitResult(Object o) throws Exception{
        ifViewAttached(UserInfoPresenter::notifyCommitSuccess);
    }

    private static void notifyCommitSuccess(ExchangedProductView view){
        ToastUtils.show("提交成功");
        view.commitUserInfoSuccess();
    }

    private static void showCommitError(Throwable e) throws Exception{
        ToastUtils.show(e.getMessage());
    }

    private static void hideLoading(ExchangedProductView view){
        view.showLoading(false);
    }

    private void onUserInfoLoaded(List productList) throws Exception{
        // The list arrives untyped and is handed to bindData as it is, followed by showContent.
        ifViewAttached(v -> UserInfoPresenter.showUserInfo(productList, v));
    }

    private static void showUserInfo(List productList, ExchangedProductView view){
        view.bindData(productList);
        view.showContent();
    }

    private void onUserInfoError(Throwable e) throws Exception{
        ifViewAttached(v -> UserInfoPresenter.showErrorState(e, v));
    }

    private static void showErrorState(Throwable error, ExchangedProductView view){
        // Every error is passed with false as the second argument.
        view.showError(RetrofitException.handleException(error), false);
    }
}
