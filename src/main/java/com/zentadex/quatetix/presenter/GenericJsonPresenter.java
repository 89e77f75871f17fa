/*
 * Loads the ranking index for the configured subsite as raw JSON and hands it to a generic
 * DataView<JsonElement>. loadData first turns the view's loading state off, then sends the
 * request. Success binds the data and shows content, and failure shows the error mapped by
 * RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.BookRankingModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.google.gson.JsonElement;

import app.session.AppConfigManager;

public class GenericJsonPresenter extends WeakContextPresenter<DataView<JsonElement>> {
    private BookRankingModel contentModel = new BookRankingModel();

    public GenericJsonPresenter(Context context) {
        super(context);
    }

    public void loadData() {
        // Loading is switched off before the request starts, not when it finishes, so no loading
        // indicator is shown during the fetch.
        withView(GenericJsonPresenter::hideLoading);
        // The subsite is read when loadData is called, so a later subsite change takes effect on
        // the next call.
        String subsite = AppConfigManager.getInstance().getSubSuite();

        addDisposable(contentModel.getRankingIndexList(subsite)
                .subscribe(
                        this::onDataLoaded,
                        this::onLoadError
                )
        );
    }

    private static void hideLoading(DataView view) {
        view.showLoading(false);
    }

    private static void showData(JsonElement data, DataView view) {
        view.bindData(data);
        view.showContent();
    }

    private void onDataLoaded(JsonElement data) throws Exception {
        withViewSafe(view -> showData(data, view));
    }

    private static void showLoadError(Throwable throwable, DataView view) {
        view.showError(RetrofitException.handleException(throwable), false);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        withView(view -> showLoadError(throwable, view));
    }
}
