/*
 * Presenter for a reward dialog that uses ConsumeProductModel for products, rankings, orders and
 * rewards, and MineModel for the user's kubi balance. Each request is registered with
 * addDisposable, and its result is forwarded to IBookRewardView. There are two paths to reward:
 * goReward sends the reward request straight away, while getRewardOrder only obtains a server
 * order and hands it to the view through onGetOrderSuccess. Lookup failures are mostly ignored,
 * and reward and order failures show as toasts.
 */
package com.zentadex.quatetix.presenter.dialog;

import android.content.Context;

import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.presenter.BasePresenter;
import com.zentadex.quatetix.presenter.contract.IBookRewardView;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public class BookRewardPresenter extends BasePresenter<IBookRewardView> {

    private ConsumeProductModel mConsumeProductModel;
    private MineModel mMineModel;

    public BookRewardPresenter(Context context) {
        super(context);
        mConsumeProductModel = new ConsumeProductModel();
        mMineModel = new MineModel();
    }

    public void getRewardProducts(String book_id) {
        String subsuite = ConfigureManager.getInstance().getSubsuite();
        // The subsuite value is sent under the map key "subsite". The raw List cast lets the
        // result reach bindData without checking element types.
        addDisposable(mConsumeProductModel.getRewardProducts(book_id, Collections.singletonMap("subsite", subsuite)).subscribe(result -> {
            getView().bindData((List) result);
        }, e -> {
            // A failed product load is the only error here that reaches the view, through
            // showError.
            getView().showError();
        }));
    }

    /**
     * 获取我的可币
     */
    public void getMyKubi() {
        // The auth code from LoginManager identifies whose balance is fetched; the balance goes
        // straight to bindKubiData.
        String authCode = LoginManager.sharedInstance().getAuthCode();
        addDisposable(mMineModel.getMyKubi(authCode).subscribe(result -> {
            getView().bindKubiData(result);
        }, e -> {
        }));
    }


    /**
     * 获取排行榜单的信息
     */
    public void getRankInfo(String book_id) {
        addDisposable(mConsumeProductModel.getTopRankInfo(book_id, ConfigureManager.getInstance().getSubsuite()).subscribe(result -> {
            getView().bindRankUserData(result);
        }, e -> {
        }));
    }

    /**
     * 直接赞赏
     */
    public void goReward(String product_id, String num, String targetId) {
        // The auth code is added here from LoginManager, and the final argument is always an empty
        // string.
        addDisposable(mConsumeProductModel.goReward(product_id, num, targetId, LoginManager.sharedInstance().getAuthCode(), "").subscribe(result -> {
            getView().showGoRewardResult(result);
        }, e -> {
            ToastUtils.showToast(e.getMessage());
        }));
    }

    /**
     * 获取服务器订单号
     */
    public void getRewardOrder(String product_id, String num, int rmb, String targetId, String remark) {
        // rmb is passed through as an int alongside the string count. The caller supplies the
        // remark.
        addDisposable(mConsumeProductModel.getRewardOrder(product_id, num, rmb, targetId, remark).subscribe(result -> {
            getView().onGetOrderSuccess(result);
        }, e -> {
            ToastUtils.showToast(e.getMessage());
        }));
    }

}
