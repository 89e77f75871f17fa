/*
 * Loads paged recommended book lists from two BookListModel sources, getEndBookList and
 * getNewBookList, with the same view handling for both. The first page switches the view to
 * loading. Each result is bound and shown as content. Each failure is converted by
 * RetrofitException.handleException and passed to showError. All of this goes through
 * ifViewAttached.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;
import com.zentadex.quatetix.model.BookListModel;
import com.zentadex.quatetix.model.bean.RecomendBookListBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.quatetix.mvp.MvpPresenter;

public class RecommendPresenter extends BasePresenter<DataView<RecomendBookListBean>> implements MvpPresenter<DataView<RecomendBookListBean>> {
    private BookListModel recommendModel = new BookListModel();

    public RecommendPresenter(Context context) {
        super(context);
    }

    public void loadRecommendBooks(int page) {
        // Later pages skip the loading state, so content already shown stays visible while more
        // loads.
        if (page == 1) {
            ifViewAttached(mvpView -> mvpView.showLoading(false));
        }
        addDisposable(recommendModel.getEndBookList(page)
                .subscribe(read -> {
                    notifyRecommend(read);
                }, throwable -> {
                    ifViewAttached(mvpView -> {
                        mvpView.showError(RetrofitException.handleException(throwable), false);
                    });
                }));
    }

    private void notifyRecommend(RecomendBookListBean result) throws Exception {
        ifViewAttached(mvpView -> {
            mvpView.bindData(result);
            mvpView.showContent();
        });
    }

    /**
     * Same flow as loadRecommendBooks, but it reads getEndBookList.
     */
    public void loadRecommendBooksPage(int page) {
        // This loader calls getNewBookList; apart from that source, it matches loadRecommendBooks
        // step for step.
        if (page == 1) {
            ifViewAttached(mvpView -> mvpView.showLoading(false));
        }
        addDisposable(recommendModel.getNewBookList(page)
                .subscribe(read -> {
                    notifyRecommendPage(read);
                }, throwable -> {
                    ifViewAttached(mvpView -> {
                        mvpView.showError(RetrofitException.handleException(throwable), false);
                    });
                }));
    }

    private void notifyRecommendPage(RecomendBookListBean result) throws Exception {
        ifViewAttached(mvpView -> {
            mvpView.bindData(result);
            mvpView.showContent();
        });
    }
}
