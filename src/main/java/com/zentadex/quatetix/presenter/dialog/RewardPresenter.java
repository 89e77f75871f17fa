/*
 * Backs a reward dialog: it loads reward products for a book, creates an order, reads the user's
 * kubi balance, sends a reward and loads top-rank users, passing each result to a RewardView. The
 * product list and the top-rank query both carry the subsite from AppConfigManager. List failures
 * show the view's error state, order and send failures toast, and balance and rank failures are
 * dropped without notice. The balance is not cached here but bound straight into the view.
 */
package com.zentadex.quatetix.presenter.dialog;

import app.contract.RewardView;

import android.content.Context;

import app.session.AppConfigManager;
import app.session.UserSession;

import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.model.bean.HttpResult;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.presenter.BasePresenter;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class RewardPresenter extends BasePresenter<RewardView> {

    private ConsumeProductModel rewardModel;
    private MineModel assetModel;

    public RewardPresenter(Context context) {
        super(context);
        rewardModel = new ConsumeProductModel();
        assetModel = new MineModel();
    }

    /**
     * 加载打赏列表
     */
    public void loadBookList(String bookId, String query) {
        // The subsite is read on each call, so a config change applies to the next list load.
        String subsite = AppConfigManager.getInstance().getSubSuite();
        Map<String, String> params = StringUtils.parseQueryParams(query);
        // put replaces any subsite already in the query, so the config value wins;
        // parseQueryParams must return a map that accepts writes.
        params.put("subsite", subsite);

        addDisposable(
                rewardModel.getRewardProducts(bookId, params)
                        .subscribe(
                                this::onBookListLoaded,
                                throwable -> ifViewAttached(view ->
                                        view.showError(RetrofitException.handleException(throwable), false))
                        )
        );
    }

    private void onBookListLoaded(List data) throws Exception {
        ifViewAttached(view -> view.bindData(data));
    }

    /**
     * 加载订单
     */
    public void loadOrder(String bookId, String productId, int num, String paymentType, String transType) {
        // num is an int here and goes to getRewardOrder unchanged.
        addDisposable(
                rewardModel.getRewardOrder(bookId, productId, num, paymentType, transType)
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
     * 加载 kubi 数据
     */
    public void loadKubi() {
        // The empty error consumer means a failed balance fetch leaves whatever the view last
        // showed.
        String authCode = UserSession.getInstance().getAuthCode();
        addDisposable(
                assetModel.getMyKubi(authCode)
                        .subscribe(
                                this::onKubiLoaded,
                                throwable -> {
                                }
                        )
        );
    }

    private void onKubiLoaded(String accountInfo) throws Exception {
        ifViewAttached(view -> view.bindKubiData(accountInfo));
    }

    /**
     * 发送打赏
     */
    public void sendReward(String productId, String paymentType, String bookId) {
        // goReward gets an empty string as its last argument on every call from here.
        addDisposable(
                rewardModel.goReward(productId, paymentType, bookId,
                        UserSession.getInstance().getAuthCode(), "")
                        .subscribe(
                                this::onRewardResult,
                                throwable -> ToastUtils.show(throwable.getMessage())
                        )
        );
    }

    /**
     * The presenter does not inspect the HttpResult; the whole object goes to showGoRewardResult.
     */
    private void onRewardResult(HttpResult result) throws Exception {
        ifViewAttached(view -> view.showGoRewardResult(result));
    }

    /**
     * 加载排行榜用户信息
     */
    public void loadRankUser(String bookId) {
        // Same top-rank request and subsite as EmgUserPresenter.loadRankUserInfo, with failures
        // ignored.
        String subsite = AppConfigManager.getInstance().getSubSuite();
        addDisposable(
                rewardModel.getTopRankInfo(bookId, subsite)
                        .subscribe(
                                this::onRankUserLoaded,
                                throwable -> {
                                }
                        )
        );
    }

    private void onRankUserLoaded(BookRankUserBean data) throws Exception {
        ifViewAttached(view -> view.bindRankUserData(data));
    }
}
