/*
 * Fetches one page of guard users for a book from BookGuardModel and hands the list to a DataView.
 * Before showError is called, errors are converted by RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.BookGuardModel;
import com.zentadex.quatetix.model.bean.BookGuardUserBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

public class BookGuardPresenter extends WeakContextPresenter<DataView<List<BookGuardUserBean>>> {

    private final BookGuardModel bookGuardRepository = new BookGuardModel();

    public BookGuardPresenter(Context context) {
        super(context);
    }

    public void loadBookGuardUsers(String bookId, int page) {
        // Only page 1 calls showLoading, so requests for later pages do not touch the loading
        // state.
        if (page == 1) {
            applyToView(view -> view.showLoading(false));
        }
        addDisposable(bookGuardRepository.getBookGuards(bookId, page)
                .subscribe(guards -> deliverToView(view -> {
                    view.bindData(guards);
                    view.showContent();
                }), throwable -> applyToView(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
