/*
 * Extends DataView typed on a List of RewardProductBean and adds seven callbacks. It declares
 * every RewardView callback with the same signature without extending RewardView, and adds three
 * more for a BookEmgUserBean, a recommend String and a boolean cast result.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.BookEmgUserBean;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.bean.RewardProductBean;
import com.google.gson.JsonObject;

import java.util.List;

public interface RewardEmgView extends DataView<List<RewardProductBean>> {
    void bindEmgUserData(BookEmgUserBean bookEmgUserBean);

    void bindKubiData(String kubi);

    void bindRankUserData(BookRankUserBean bookRankUserBean);

    void bindReommendData(String recommend);

    void onGetOrderSuccess(JsonObject jsonObject);

    void showCastEmgResult(boolean success);

    /**
     * The result is typed as plain Object, so an implementation has to check its runtime type
     * before using it.
     */
    void showGoRewardResult(Object result);
}
