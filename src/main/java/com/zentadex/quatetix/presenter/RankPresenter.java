/*
 * Loads the overall contributor ranking into a DataView. loadRank first puts the view into
 * loading, then calls getAllContris with no arguments. A result is bound and the content shown,
 * and a failure is converted by RetrofitException.handleException and shown as an error. All view
 * calls go through runOnView, and no scheduler is applied here.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.BookContriModel;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

/**
 * 榜单 Presenter。
 */
public class RankPresenter extends BasePresenter<DataView<List<UserRankBean>>> {

    /**
     * The per-book contributor list uses the same model; only getAllContris is called here.
     */
    private BookContriModel userModel = new BookContriModel();

    public RankPresenter(Context context) {
        super(context);
    }

    /**
     * 显示榜单 Loading。
     */
    private static void showRankLoading(DataView<List<UserRankBean>> view) {
        view.showLoading(false);
    }

    /**
     * 绑定榜单数据。
     */
    private static void bindRankView(List<UserRankBean> data, DataView<List<UserRankBean>> view) {
        view.bindData(data);
        view.showContent();
    }

    /**
     * 处理 getAllContris 数据：绑定到 View。
     */
    private void handleRankData(List<UserRankBean> userRankBeans) throws Exception {
        runOnView(view -> bindRankView(userRankBeans, view));
    }

    /**
     * 展示榜单错误状态。
     */
    private static void showRankErrorView(Throwable e, DataView<List<UserRankBean>> view) {
        view.showError(RetrofitException.handleException(e), false);
    }

    /**
     * 处理 getAllContris 失败回调：更新 View 错误状态。
     */
    private void handleRankError(Throwable e) throws Exception {
        runOnView(view -> showRankErrorView(e, view));
    }

    public void loadRank() {
        // Loading is set before subscribing, so it comes ahead of either callback.
        runOnView(RankPresenter::showRankLoading);

        addDisposable(
                userModel.getAllContris().subscribe(
                        data -> handleRankData(data),
                        e -> handleRankError(e)
                )
        );
    }
}
