/*
 * Loads three kinds of user and ranking data for a book and submits castEmg through
 * ConsumeProductModel, pushing each result into a BookEmgUserView. The three loads swallow errors,
 * so a failed request leaves the view as it was, while checkEmgStatus toasts the error message.
 * loadRankUserInfo and loadRankUser both end in bindRankUserData, so when both are called, the
 * later response overwrites the earlier one.
 */
package com.zentadex.quatetix.presenter.dialog;

import app.contract.BookEmgUserView;

import android.content.Context;

import app.session.AppConfigManager;

import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.bean.BookEmgUserBean;
import com.zentadex.quatetix.model.bean.BookRankUserBean;
import com.zentadex.quatetix.presenter.BasePresenter;
import com.zentadex.quatetix.utils.ToastUtils;

public class EmgUserPresenter extends BasePresenter<BookEmgUserView> {

    /**
     * One model instance serves every request in this presenter.
     */
    private ConsumeProductModel rankModel;

    public EmgUserPresenter(Context context) {
        super(context);
        rankModel = new ConsumeProductModel();
    }

    /**
     * 加载 Emg 用户信息
     */
    public void loadEmgUserInfo(String bookId) {
        // The empty error consumer keeps a failure from reaching RxJava's global error handler and
        // leaves the view untouched.
        addDisposable(
                rankModel.getEmgUserInfo(bookId)
                        .subscribe(
                                this::onEmgUserLoaded,
                                throwable -> {
                                }
                        )
        );
    }

    private void onEmgUserLoaded(BookEmgUserBean data) throws Exception {
        ifViewAttached(view -> view.bindData(data));
    }

    /**
     * 加载排行榜用户信息
     */
    public void loadRankUserInfo(String bookId) {
        // The subsite is read from AppConfigManager on each call and sent along with the book id.
        String subsite = AppConfigManager.getInstance().getSubSuite();
        addDisposable(
                rankModel.getTopRankInfo(bookId, subsite)
                        .subscribe(
                                this::onRankUserInfoLoaded,
                                throwable -> {
                                }
                        )
        );
    }

    private void onRankUserInfoLoaded(BookRankUserBean data) throws Exception {
        ifViewAttached(view -> view.bindRankUserData(data));
    }

    /**
     * 加载 Emg 排行榜用户信息
     */
    public void loadRankUser(String bookId) {
        // No subsite is passed here, unlike loadRankUserInfo, yet the result lands in the same
        // bindRankUserData.
        addDisposable(
                rankModel.getEmgRankInfo(bookId)
                        .subscribe(
                                this::onRankUserDataLoaded,
                                throwable -> {
                                }
                        )
        );
    }

    private void onRankUserDataLoaded(BookRankUserBean data) throws Exception {
        ifViewAttached(view -> view.bindRankUserData(data));
    }

    /**
     * 提交 Emg 并显示结果
     */
    public void checkEmgStatus(String bookId, String userId) {
        // Calls castEmg and hands its Boolean to showEmgStatus. Failures only toast.
        addDisposable(
                rankModel.castEmg(bookId, userId)
                        .subscribe(
                                this::onBoolResult,
                                throwable -> ToastUtils.show(throwable.getMessage())
                        )
        );
    }

    /**
     * The Boolean from castEmg is passed to the view unchanged.
     */
    private void onBoolResult(Boolean result) throws Exception {
        ifViewAttached(view -> view.showEmgStatus(result));
    }
}
