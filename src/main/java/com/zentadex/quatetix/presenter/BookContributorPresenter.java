/*
 * Loads the contributor list for one book and drives a DataView through its loading, content and
 * error states. loadContributors first puts the view into loading, then requests
 * getContrisOfCurrentBook with the book id and the session auth code. A result is bound and the
 * content shown, while a failure is turned into a message by RetrofitException.handleException and
 * shown through showError. Every view call goes through runOnView, and the subscription is handed
 * to addDisposable.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.BookContriModel;
import com.zentadex.quatetix.model.bean.BookContriBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import app.session.UserSession;

/**
 * 书籍贡献榜 Presenter。
 */
public class BookContributorPresenter extends BasePresenter<DataView<BookContriBean>> {

    private BookContriModel userModel = new BookContriModel();

    public BookContributorPresenter(Context context) {
        super(context);
    }

    /**
     * 显示贡献榜 Loading。
     */
    private static void showContributorLoading(DataView<BookContriBean> view) {
        view.showLoading(false);
    }

    /**
     * 绑定贡献榜数据。
     */
    private static void bindContributorView(BookContriBean data, DataView<BookContriBean> view) {
        view.bindData(data);
        view.showContent();
    }

    /**
     * 处理 getContrisOfCurrentBook 数据：绑定到 View。
     */
    private void handleContributorData(BookContriBean bookContriBean) throws Exception {
        runOnView(view -> bindContributorView(bookContriBean, view));
    }

    /**
     * 展示贡献榜错误状态。
     */
    private static void showContributorErrorView(Throwable e, DataView<BookContriBean> view) {
        view.showError(RetrofitException.handleException(e), false);
    }

    /**
     * 处理 getContrisOfCurrentBook 失败回调：更新 View 错误状态。
     */
    private void handleContributorError(Throwable e) throws Exception {
        runOnView(view -> showContributorErrorView(e, view));
    }

    public void loadContributors(String bookId) {

        // Loading is requested before subscribing, so it comes ahead of either callback; no
        // scheduler is applied here, so callbacks run on whatever thread the model's stream uses.
        runOnView(BookContributorPresenter::showContributorLoading);

        addDisposable(
                userModel.getContrisOfCurrentBook(bookId, UserSession.getInstance().getAuthCode()).subscribe(
                        data -> handleContributorData(data),
                        e -> handleContributorError(e)
                )
        );
    }
}
