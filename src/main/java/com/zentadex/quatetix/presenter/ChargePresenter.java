/*
 * Requests a charge order for a chosen item and payment channel on behalf of the logged-in user,
 * then passes the order JSON from the model to the IChargeView. A failure only toasts its message
 * and does not notify the view.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.ChargeAndBuyMemberModel;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IChargeView;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonObject;

/**
 * ChargePresenter
 * 充值界面的Presenter
 */

public class ChargePresenter extends BasePresenter<IChargeView> {

    private ChargeAndBuyMemberModel mChargeAndBuyMemberModel;

    public ChargePresenter(Context context) {
        super(context);

        mChargeAndBuyMemberModel = new ChargeAndBuyMemberModel(context);
    }

    /**
     * 获取订单
     *
     * @param item
     * @param channel
     */
    public void getChargeOrder(String item, String channel) {
        String authCode = LoginManager.sharedInstance().getAuthCode();
        // The user id comes from LoginManager's current user, so this must be called after login;
        // if getCurrentUser() returns null, the chain throws before any request is sent.
        mChargeAndBuyMemberModel.getChargeOrder(item, channel, LoginManager.sharedInstance().getCurrentUser().getUser(), new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // The result is cast straight to JsonObject, so the model must deliver that type.
                getView().onGetOrderSuccess((JsonObject) o);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
}
