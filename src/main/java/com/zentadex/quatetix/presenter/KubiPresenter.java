/*
 * Fetches the user's coin balance through MineModel and, through ConsumeProductModel, builds a
 * reward order and submits the reward, passing each result to a KubiRewardView. The methods share
 * no state, so the view chooses their order. Balance and reward requests carry the signed-in
 * user's auth code, and order or reward failures surface only as a toast.
 */
package com.zentadex.quatetix.presenter;

import app.contract.KubiRewardView;
import app.session.UserSession;

import android.content.Context;

import com.zentadex.quatetix.model.AdModel;
import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.MineModel;
import com.zentadex.quatetix.utils.ToastUtils;

public class KubiPresenter extends BasePresenter<KubiRewardView>{
    private ConsumeProductModel orderModel;
    private MineModel kubiModel;
    private AdModel rewardModel;

    public KubiPresenter(Context context) {
        super(context);
        orderModel = new ConsumeProductModel();
        kubiModel = new MineModel();
        rewardModel = new AdModel();
    }

    public void loadKubi(){
        // A failed balance request changes nothing on screen, because the error handler is empty.
        addDisposable(kubiModel.getMyKubi(UserSession.getInstance().getAuthCode())
                .subscribe(s -> {
                    runOnView(view -> {
                        view.bindKubiData(s);
                    });
                }, throwable -> {

                }));
    }

    public void loadOrder(String workIds, String ruleIds, int count, String authorId, String reviewId){
        addDisposable(orderModel.getRewardOrder(workIds, ruleIds, count, authorId, reviewId)
        .subscribe(jsonObject -> {
            runOnView(view -> {
                view.onGetOrderSuccess(jsonObject);
            });
        }, throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));
    }

    public void rewardKubi(String workId, String reviewId, String ruleId){
        // The review id is passed through unchanged, and the fifth argument is always an empty
        // string.
        addDisposable(orderModel.goReward(workId, reviewId, ruleId, UserSession.getInstance().getAuthCode(), "")
        .subscribe(httpResult -> {
            runOnView(view -> {
                view.showGoRewardResult(httpResult);
            });
        }, throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));

    }
}
