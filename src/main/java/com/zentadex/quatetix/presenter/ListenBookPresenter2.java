package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.ListenBookModel;
import com.zentadex.quatetix.model.bean.ListenBookBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

/**
 * Two paged book lists bind into the same view. Whichever response arrives last is the one bound
 * most recently.
 */
public class ListenBookPresenter2 extends WeakContextPresenter<DataView<List<ListenBookBean>>> {

    private final ListenBookModel listenBookRepository = new ListenBookModel();

    public ListenBookPresenter2(Context context) {
        super(context);
    }

    /**
     * Ranking list for the given page.
     */
    public void loadListenBooks(int page) {
        addDisposable(listenBookRepository.getRankingBookList2(page)
                .subscribe(books -> deliverToView(view -> {
                    view.bindData(books);
                    view.showContent();
                }), throwable -> applyToView(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    /**
     * Update list for the given page. Success and error handling are the same as in
     * loadListenBooks.
     */
    public void loadListenBookPage(int page) {
        addDisposable(listenBookRepository.getUpdateBookList2(page)
                .subscribe(books -> deliverToView(view -> {
                    view.bindData(books);
                    view.showContent();
                }), throwable -> applyToView(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
