/*
 * Fetches a book's class names from WorkModel as a list of strings and binds them to a DataView.
 * It calls showContent on success, or showError with the converted exception on failure.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.WorkModel;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;

public class StringListPresenter extends BasePresenter<DataView<List<String>>> {

    private final WorkModel workRepository = new WorkModel();

    public StringListPresenter(Context context) {
        super(context);
    }

    public void loadStringList(String bookId) {
        // No showLoading is sent before this request.
        addDisposable(workRepository.getBookClasses(bookId)
                .subscribe(items -> ifViewAttached(view -> {
                    view.bindData(items);
                    view.showContent();
                }), throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
