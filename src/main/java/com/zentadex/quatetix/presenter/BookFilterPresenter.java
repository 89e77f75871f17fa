/*
 * Loads filter options once, at construction, and pages through filtered book lists. loadBooks
 * adds paging and the configured sub-suite to the caller's query map. It then passes the books, or
 * an error converted by RetrofitException.handleException, to the view through ifViewAttached.
 * Filters are only cached, for getFilters.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;
import app.session.AppConfigManager;
import com.zentadex.quatetix.model.BookRankingModel;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookFilterBean;
import com.zentadex.quatetix.network.error.RetrofitException;

import java.util.List;
import java.util.Map;

public class BookFilterPresenter extends BasePresenter<DataView<List<BookBean>>> {
    private BookRankingModel filterModel = new BookRankingModel();
    private List<BookFilterBean> filters;

    public BookFilterPresenter(Context context) {
        super(context);
        // The filter request starts here, so getFilters returns null until it completes, and stays
        // null if it fails.
        loadFilters();
    }

    public void loadBooks(Map<String, String> map, int page) {
        String subSuite = AppConfigManager.getInstance().getSubSuite();
        // Writes into the caller's map, overwriting any existing page or class keys; page 2 is
        // stored as the string "2".
        map.put("page", "" + page);
        map.put("class", subSuite);
        addDisposable(filterModel.getBookClassDetail(map)
                .subscribe(this::notifyBooks, this::notifyBooksError));
    }

    private void notifyBooks(List bookList) throws Exception {
        ifViewAttached(mvpView -> {
            mvpView.bindData(bookList);
            mvpView.showContent();
        });
    }

    private void notifyBooksError(Throwable throwable) throws Exception {
        ifViewAttached(mvpView -> {
            mvpView.showError(RetrofitException.handleException(throwable), false);
        });
    }

    public List<BookFilterBean> getFilters() {
        return filters;
    }

    public void loadFilters() {
        addDisposable(filterModel.getBookFilters()
                .subscribe(this::setFilters, throwable -> {
                    // errors are ignored
                }));
    }

    private void setFilters(List list) throws Exception {
        this.filters = list;
    }
}
