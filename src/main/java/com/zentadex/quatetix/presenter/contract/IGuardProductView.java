/*
 * LCE view of guard products that receives a created order as a JsonObject.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.GuardProductBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.google.gson.JsonObject;

import java.util.List;

public interface IGuardProductView extends MvpLceView<List<GuardProductBean>> {
    void onGetOrderSuccess(JsonObject orderBean);
}
