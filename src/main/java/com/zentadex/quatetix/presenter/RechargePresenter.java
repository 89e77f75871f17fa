/*
 * Creates a recharge order for the signed-in user and passes the server's JSON order to the view,
 * which hands it on to the payment channel. A failed request only shows its message, and the view
 * is not told.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.ChargeMemberModel;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonObject;

import app.contract.OrderView;
import app.session.UserSession;

/**
 * 充值：向服务器下单，订单交给所选的支付渠道。
 */
public class RechargePresenter extends BasePresenter<OrderView> {

    private ChargeMemberModel chargeRepository = new ChargeMemberModel();

    public RechargePresenter(Context context) {
        super(context);
    }

    /**
     * 创建充值订单；method 为下单接口（charge/alipay、charge/weixin、charge/qpay），amount 为充值金额（元）。
     */
    public void createOrder(String method, String amount) {
        // The user is read at each call, so an order goes to whoever is signed in at that moment.
        String user = UserSession.getInstance().getUser().getUser();
        addDisposable(chargeRepository.getChargeOrder(method, amount, user)
                .subscribe(this::dispatchOrder, RechargePresenter::showOrderError));
    }

    private void dispatchOrder(JsonObject order) throws Exception {
        withView(view -> view.onGetOrderSuccess(order));
    }

    private static void showOrderError(Throwable e) throws Exception {
        ToastUtils.show(e.getMessage());
    }
}
