/*
 * LCE view whose main data is the list of reward products. Rank users, a kubi string, the reward
 * result and a created order as JsonObject each arrive through their own callback.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.bean.RewardProductBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.google.gson.JsonObject;

import java.util.List;

public interface IBookRewardView extends MvpLceView<List<RewardProductBean>> {
    void bindRankUserData(BookRankUserBean data);

    void bindKubiData(String kubi);

    void showGoRewardResult(Object result);

    void onGetOrderSuccess(JsonObject order);
}
