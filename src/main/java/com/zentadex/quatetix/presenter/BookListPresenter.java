/*
 * Loads one page of a book list for a given type and sort order. It hands the books, or an error
 * converted by RetrofitException.handleException, to the data view through ifViewAttached.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;
import com.zentadex.quatetix.model.BookListModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.quatetix.mvp.MvpPresenter;

import java.util.List;

public class BookListPresenter extends BasePresenter<DataView<List<BookBean>>> implements MvpPresenter<DataView<List<BookBean>>> {
    private BookListModel bookModel = new BookListModel();

    public BookListPresenter(Context context) {
        super(context);
    }

    public void loadBookList(String type, String sortType, int page) {
        // Only the first page shows the loading state, so loading further pages leaves the current
        // content on screen.
        if (page == 1) {
            ifViewAttached(mvpView -> mvpView.showLoading(false));
        }
        addDisposable(bookModel.getBookList(type, sortType, page)
                .subscribe(this::notifyBookList, this::notifyBookListError));
    }

    /**
     * The list arrives untyped and is passed as it is to bindData, before the content state is
     * shown.
     */
    private void notifyBookList(List bookList) throws Exception {
        ifViewAttached(mvpView -> {
            mvpView.bindData(bookList);
            mvpView.showContent();
        });
    }

    private void notifyBookListError(Throwable throwable) throws Exception {
        ifViewAttached(mvpView -> {
            mvpView.showError(RetrofitException.handleException(throwable), false);
        });
    }
}
