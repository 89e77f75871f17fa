/*
 * Requests the rating detail of one book and binds it to a DataView through ifViewAttached.
 * Failures pass through RetrofitException.handleException to showError.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.BookRateModel;
import com.zentadex.quatetix.model.bean.BookRateDetailInfoBean;
import com.zentadex.quatetix.network.error.RetrofitException;

public class BookRateDetailPresenter extends BasePresenter<DataView<BookRateDetailInfoBean>> {

    private final BookRateModel bookRateRepository = new BookRateModel();

    public BookRateDetailPresenter(Context context) {
        super(context);
    }

    public void loadBookRateDetail(String bookId) {
        // Neither showLoading nor showContent is called here; the view receives only bindData on
        // success or showError on failure.
        addDisposable(bookRateRepository.getBookRateDetailInfo(bookId)
                .subscribe(detail -> ifViewAttached(view -> view.bindData(detail)),
                        throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
