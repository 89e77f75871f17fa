/*
 * Fetches paged account records (charge, reward, guard, seal and subscribed chapters) through
 * HistroyRecordModel and hands each raw JSON result to one LCE view. Every method has the same
 * shape: it passes the page and any filter to the model, binds the JsonElement on success, or
 * calls showError with no arguments on failure. No loading or content state is set here.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.HistroyRecordModel;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.google.gson.JsonElement;

public class HistroyRecordPresenter extends BasePresenter<MvpLceView<JsonElement>> {

    private HistroyRecordModel mHistroyRecordModel;

    public HistroyRecordPresenter(Context context) {
        super(context);
        mHistroyRecordModel = new HistroyRecordModel(context);
    }

    /**
     * 充值记录
     */
    public void getChargeRecords(String chargeType, int page) {
        // The charge type and page go to the model together with the current auth code from
        // LoginManager, which is read at call time.
        mHistroyRecordModel.getChargeRecords(chargeType, page, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().bindData((JsonElement) object);
            }

            @Override
            public void onError(Throwable error) {
                getView().showError();
            }
        });
    }

    /**
     * 获取奖励记录
     */
    public void getRewardRecords(String type, int page) {
        // Follows the same pattern as charge records, with the reward type as the filter.
        mHistroyRecordModel.getRewardRecords(type, page, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().bindData((JsonElement) object);
            }

            @Override
            public void onError(Throwable error) {
                getView().showError();
            }
        });
    }

    /**
     * 获取守护记录
     */
    public void getGuardRecords(int page) {
        // Guard records take only the page and the auth code.
        mHistroyRecordModel.getGuardRecords(page, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().bindData((JsonElement) object);
            }

            @Override
            public void onError(Throwable error) {
                getView().showError();
            }
        });
    }

    public void getSealRecords(int page) {
        // Seal records use the same page and auth code call as guard records.
        mHistroyRecordModel.getSealRecords(page, LoginManager.sharedInstance().getAuthCode(), new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().bindData((JsonElement) object);
            }

            @Override
            public void onError(Throwable error) {
                getView().showError();
            }
        });
    }

    /**
     * 获取订阅章节记录
     */
    public void getSubscribeRecords(int page) {
        // Unlike the other record calls, the subscribed-chapter request passes no auth code from
        // this presenter.
        mHistroyRecordModel.getSubscribeRecords(page, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().bindData((JsonElement) object);
            }

            @Override
            public void onError(Throwable error) {
                getView().showError();
            }
        });
    }
}
