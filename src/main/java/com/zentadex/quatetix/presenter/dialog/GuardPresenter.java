/*
 * Runs a guard purchase flow: it lists guard products for a book, requests an order, buys the
 * guard and keeps the user's balance string. The constructor starts loadAccount at once, so
 * getCachedAccount returns null until that fetch succeeds and must be read again later. List
 * errors go to the view's error state, while order, buy and balance failures only toast. buyGuard
 * takes the auth code from its caller, whereas loadAccount reads it from UserSession.
 */
package com.zentadex.quatetix.presenter.dialog;

import app.contract.GuardProductView;

import android.content.Context;

import app.session.UserSession;

import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.presenter.BasePresenter;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class GuardPresenter extends BasePresenter<GuardProductView> {

    /**
     * rewardModel serves products, orders and purchases; assetModel serves only the balance.
     */
    private ConsumeProductModel rewardModel;
    private MineModel assetModel;
    /**
     * Balance string from getMyKubi. It is null until the first loadAccount succeeds, and
     * afterwards it holds the value from the latest success.
     */
    private String cachedAccount;

    public GuardPresenter(Context context) {
        super(context);
        rewardModel = new ConsumeProductModel();
        assetModel = new MineModel();
        // Load account on initialization
        loadAccount();
    }

    /**
     * Load guard product list
     */
    public void loadGuardList(String bookId, String query) {
        // The query string is split into a map by parseQueryParams and sent as request parameters
        // as is; nothing is added here.
        Map<String, String> params = StringUtils.parseQueryParams(query);
        addDisposable(
                rewardModel.getGuardProducts(bookId, params)
                        .subscribe(
                                this::onGuardListLoaded,
                                throwable -> ifViewAttached(view ->
                                        view.showError(RetrofitException.handleException(throwable), false))
                        )
        );
    }

    private void onGuardListLoaded(List data) throws Exception {
        ifViewAttached(view -> view.bindData(data));
    }

    /**
     * Request guard order
     */
    public void requestOrder(String bookId, String productId, String quantity, String paymentType, String transType) {
        // quantity stays a String all the way to the model, so no numeric check happens here.
        addDisposable(
                rewardModel.getGuardOrder(bookId, productId, quantity, paymentType, transType)
                        .subscribe(
                                this::onOrderLoaded,
                                throwable -> ToastUtils.show(throwable.getMessage())
                        )
        );
    }

    private void onOrderLoaded(JsonObject data) throws Exception {
        ifViewAttached(view -> view.onGetOrderSuccess(data));
    }

    /**
     * Buy guard
     */
    public void buyGuard(String targetUserId, String productId, String quantity, String authCode) {
        addDisposable(
                rewardModel.buyGuard(targetUserId, productId, quantity, authCode)
                        .subscribe(
                                this::onBuySuccess,
                                throwable -> ToastUtils.show(throwable.getMessage())
                        )
        );
    }

    private void onBuySuccess(Object data) throws Exception {
        // The toast comes before the attach check, so it shows even after the view has detached.
        ToastUtils.show("购买成功！");
        ifViewAttached(view -> view.onBuyGuardSuccess());
    }

    /**
     * Get cached account info
     */
    public String getCachedAccount() {
        return cachedAccount;
    }

    /**
     * Each success replaces cachedAccount, and a failure keeps the previous value, so a failed
     * refresh leaves the older balance in place.
     */
    public void loadAccount() {
        String authCode = UserSession.getInstance().getAuthCode();
        addDisposable(
                assetModel.getMyKubi(authCode)
                        .subscribe(
                                account -> cachedAccount = account,
                                throwable -> ToastUtils.show(throwable.getMessage())
                        )
        );
    }
}
