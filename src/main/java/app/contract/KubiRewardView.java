/*
 * Extends MvpView with three callbacks, taking a String, a Gson JsonObject, or an untyped Object
 * result that needs a runtime type check.
 */
package app.contract;

import com.google.gson.JsonObject;
import com.quatetix.mvp.MvpView;

public interface KubiRewardView extends MvpView {
    void bindKubiData(String kubi);

    void onGetOrderSuccess(JsonObject jsonObject);

    void showGoRewardResult(Object result);
}
