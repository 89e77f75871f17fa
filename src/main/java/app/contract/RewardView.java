/*
 * Extends DataView typed on a List of RewardProductBean. It adds callbacks for a String, a
 * BookRankUserBean, a Gson JsonObject and an untyped Object result.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.bean.RewardProductBean;
import com.google.gson.JsonObject;

import java.util.List;

public interface RewardView extends DataView<List<RewardProductBean>> {
    void bindKubiData(String kubi);

    void bindRankUserData(BookRankUserBean bookRankUserBean);

    void onGetOrderSuccess(JsonObject jsonObject);

    void showGoRewardResult(Object result);
}
