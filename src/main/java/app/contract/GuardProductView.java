/*
 * Extends DataView typed on a List of GuardProductBean. It adds a no-argument callback and one
 * that receives a Gson JsonObject, whose fields are read by key.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.GuardProductBean;
import com.google.gson.JsonObject;

import java.util.List;

public interface GuardProductView extends DataView<List<GuardProductBean>> {
    void onBuyGuardSuccess();

    void onGetOrderSuccess(JsonObject jsonObject);
}
