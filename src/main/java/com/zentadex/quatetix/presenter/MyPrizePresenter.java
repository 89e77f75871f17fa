/*
 * Loads the current user's prize list into a DataView. loadMyPrizes calls getMyPrizeList with no
 * arguments, binds the list and shows content on success, and on failure shows the error text from
 * RetrofitException.handleException; both paths go through runOnView. It sets no loading state and
 * applies no scheduler, so threading is whatever the model's stream uses.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.PrizeModel;
import com.zentadex.quatetix.model.bean.MyPrizeBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

/**
 * 我的奖品 Presenter。
 */
public class MyPrizePresenter extends BasePresenter<DataView<List<MyPrizeBean>>> {

    private PrizeModel prizeModel = new PrizeModel();

    public MyPrizePresenter(Context context) {
        super(context);
    }

    /**
     * 将奖品列表数据绑定到 View。
     */
    private static void bindPrizeView(List<MyPrizeBean> data, DataView<List<MyPrizeBean>> view) {
        // bindData comes before showContent, so the list is in place when the view switches to
        // content.
        view.bindData(data);
        view.showContent();
    }

    /**
     * 处理 getMyPrizeList 成功回调：转交数据到 View。
     */
    private void handlePrizeData(List<MyPrizeBean> myPrizeBeans) throws Exception {
        runOnView(view -> bindPrizeView(myPrizeBeans, view));
    }

    /**
     * 展示奖品页面错误。
     */
    private static void showPrizeErrorView(Throwable e, DataView<List<MyPrizeBean>> view) {
        view.showError(RetrofitException.handleException(e), false);
    }

    /**
     * 处理 getMyPrizeList 失败回调：更新 View 错误状态。
     */
    private void handlePrizeError(Throwable e) throws Exception {
        runOnView(view -> showPrizeErrorView(e, view));
    }

    public void loadMyPrizes() {
        addDisposable(
                prizeModel.getMyPrizeList().subscribe(
                        data -> handlePrizeData(data),
                        e -> handlePrizeError(e)
                )
        );
    }

}
