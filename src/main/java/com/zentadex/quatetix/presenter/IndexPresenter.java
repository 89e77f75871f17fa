/*
 * Loads one page of a channel's index list as raw JSON and gives it to a DataView, binding the
 * data and then showing content. Both success and failure are logged under the same tag with the
 * channel id. Success is delivered through withViewAttached and failure through withView, the
 * latter turning the throwable into an error state.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;
import android.util.Log;

import app.mvp.DataView;

import com.zentadex.quatetix.model.LookModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;

public class IndexPresenter extends WeakContextPresenter<DataView<JsonElement>>
{
    private LookModel indexModel = new LookModel();

    public IndexPresenter(Context context)
    {
        super(context);
    }

    /**
     * The channel id is captured in both lambdas so that each log line names the channel the
     * response belongs to.
     */
    public void loadIndexData(String channelId, int page)
    {
        Disposable disposable = indexModel.getChannelIndexList(page, channelId)
                                          .subscribe(response -> onIndexDataResponse(channelId, response),
                                          e -> onIndexDataError(channelId, e));
        addDisposable(disposable);
    }

    private void onIndexDataResponse(String channelId, JsonElement data) throws Exception
    {
        Log.d("getIndexData", "getIndexData: " + channelId + "===" + data);
        withViewAttached(view -> showIndexData(data, view));
    }

    private static void showIndexData(JsonElement data, DataView view)
    {
        // Data is bound before showContent so the content appears already filled.
        view.bindData(data);
        view.showContent();
    }

    private static void showIndexError(Throwable e, DataView view)
    {
        view.showError(RetrofitException.handleException(e), false);
    }

    private void onIndexDataError(String channelId, Throwable e) throws Exception
    {
        Log.d("getIndexData", "getIndexData: " + channelId + "===" + e.getMessage());
        withView(view -> showIndexError(e, view));
    }
}
