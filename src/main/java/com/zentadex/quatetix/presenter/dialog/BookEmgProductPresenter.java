/*
 * Presenter behind a dialog that fetches per-book user and rank data through one
 * ConsumeProductModel and casts via castEmg. Each method subscribes to a model call, registers the
 * subscription with addDisposable, and forwards the result to IEmgProductView. getEmgRankInfo and
 * getRankInfo both deliver to bindRankUserData, so the view shows whichever of the two requests
 * was made.
 */
package com.zentadex.quatetix.presenter.dialog;

import android.content.Context;

import com.zentadex.quatetix.model.ConsumeProductModel;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.presenter.BasePresenter;
import com.zentadex.quatetix.presenter.contract.IEmgProductView;
import com.zentadex.quatetix.utils.ToastUtils;

public class BookEmgProductPresenter extends BasePresenter<IEmgProductView> {

    private ConsumeProductModel mGuardProductModel;

    public BookEmgProductPresenter(Context context) {
        super(context);
        mGuardProductModel = new ConsumeProductModel();
    }

    /**
     * 获取魔头用户的信息
     */
    public void getEmgUserInfo(String book_id) {
        addDisposable(mGuardProductModel.getEmgUserInfo(book_id).subscribe(result -> {
            getView().bindData(result);
        }, e -> {
        }));
    }

    /**
     * 获取本书的魔会排行信息
     */
    public void getEmgRankInfo(String book_id) {
        addDisposable(mGuardProductModel.getEmgRankInfo(book_id).subscribe(result -> {
            getView().bindRankUserData(result);
        }, e -> {
        }));
    }

    /**
     * 获取排行榜单的信息
     */
    public void getRankInfo(String book_id) {
        // Unlike getEmgRankInfo, this request also sends the configured subsuite from
        // ConfigureManager along with the book id.
        addDisposable(mGuardProductModel.getTopRankInfo(book_id, ConfigureManager.getInstance().getSubsuite()).subscribe(result -> {
            getView().bindRankUserData(result);
        }, e -> {
        }));
    }

    /**
     * 施展魔会
     */
    public void castEmg(String targetId, String productId) {
        addDisposable(mGuardProductModel.castEmg(targetId, productId).subscribe(result -> {
            getView().showCastEmgResult(result);
        }, e -> {
            // In this presenter, failures surface only here, as a toast with the exception
            // message; the three lookups above drop errors silently.
            ToastUtils.showToast(e.getMessage());
        }));
    }
}
