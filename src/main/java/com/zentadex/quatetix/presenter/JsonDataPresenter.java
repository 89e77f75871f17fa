/*
 * Six loaders each fetch one kind of record page from HistoryRecordModel and bind the raw
 * JsonElement to a single DataView, which must read the JSON itself. All six share one error path,
 * and none calls showLoading or showContent. Because they feed the same view, results from
 * different loaders all arrive at the same bindData.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import app.session.UserSession;

import com.zentadex.quatetix.model.HistoryRecordModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.google.gson.JsonElement;

public class JsonDataPresenter extends BasePresenter<DataView<JsonElement>> {

    private final HistoryRecordModel jsonRepository = new HistoryRecordModel();

    public JsonDataPresenter(Context context) {
        super(context);
    }

    public void loadJsonData(String param, int page) {
        // Fetches charge records, keyed by param and page, and sends the session auth code.
        addDisposable(jsonRepository.getChargeRecords(param, page, UserSession.getInstance().getAuthCode())
                .subscribe(data -> ifViewAttached(view -> view.bindData(data)),
                        throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    public void loadJsonDetail(String bookId, int page) {
        // Fetches a book's fan donation records by page; this call sends no auth code.
        addDisposable(jsonRepository.getFanCoilDonateRecords(bookId, page)
                .subscribe(data -> ifViewAttached(view -> view.bindData(data)),
                        throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    public void loadJsonList(int page) {
        // Fetches guard records by page with the auth code and no book id.
        addDisposable(jsonRepository.getGuardRecords(page, UserSession.getInstance().getAuthCode())
                .subscribe(data -> ifViewAttached(view -> view.bindData(data)),
                        throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    public void loadJsonPage(String bookId, int page) {
        // Fetches a book's reward records, sending both the book id and the auth code.
        addDisposable(jsonRepository.getRewardRecords(bookId, page, UserSession.getInstance().getAuthCode())
                .subscribe(data -> ifViewAttached(view -> view.bindData(data)),
                        throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    public void loadJsonItem(int page) {
        // Fetches seal records by page with the auth code.
        addDisposable(jsonRepository.getSealRecords(page, UserSession.getInstance().getAuthCode())
                .subscribe(data -> ifViewAttached(view -> view.bindData(data)),
                        throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

    public void loadJsonResult(int page) {
        // Fetches subscribe records by page; like the donation records, this call sends no auth
        // code.
        addDisposable(jsonRepository.getSubscribeRecords(page)
                .subscribe(data -> ifViewAttached(view -> view.bindData(data)),
                        throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
