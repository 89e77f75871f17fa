package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.ListenBookModel;
import com.zentadex.quatetix.model.bean.ListenBookBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

public class ListenBookPresenter extends WeakContextPresenter<DataView<List<ListenBookBean>>>{
    private ListenBookModel listenModel = new ListenBookModel();

    public ListenBookPresenter(Context context) {
        super(context);
    }

    /**
     * Loads the whole list in one request, with no paging.
     */
    public void loadListenBooks() {
        addDisposable(listenModel.getFreeBookList()
        .subscribe(listenBookBeans -> {
            // Success uses whenViewAttached, while the error path uses ifViewAttached.
            whenViewAttached(view -> {
                view.bindData(listenBookBeans);
                view.showContent();
            });
        }, throwable -> {
            ifViewAttached(view -> {
                // Failures become the view's error state via RetrofitException.handleException.
                view.showError(RetrofitException.handleException(throwable),false);
            });
        }));
    }

    /**
     * Ranking list for the given page. It and loadListenBookPage's update list bind into the same
     * view: whichever response arrives last is the one bound most recently.
     */
    public void loadListenBooks(int page) {
        addDisposable(listenModel.getRankingBookList(page)
                .subscribe(books -> deliverToView(view -> {
                    view.bindData(books);
                    view.showContent();
                }), throwable -> applyToView(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    /**
     * Update list for the given page. Success and error handling are the same as in
     * loadListenBooks(int).
     */
    public void loadListenBookPage(int page) {
        addDisposable(listenModel.getUpdateBookList(page)
                .subscribe(books -> deliverToView(view -> {
                    view.bindData(books);
                    view.showContent();
                }), throwable -> applyToView(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }
}
