/*
 * Recharge view that receives a created order as a JsonObject.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.google.gson.JsonObject;

public interface IChargeView extends MvpView {
    void onGetOrderSuccess(JsonObject order);
}
