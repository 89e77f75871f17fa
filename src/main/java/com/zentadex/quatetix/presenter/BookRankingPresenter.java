/*
 * Fetches the ranking index for the current subsuite as an unparsed Gson JsonElement. It puts the
 * LCE view into loading first, then binds the data and shows content, or shows the error state on
 * failure.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.RankingAndClassModel;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.google.gson.JsonElement;

public class BookRankingPresenter extends BasePresenter<MvpLceView<JsonElement>> {
    private RankingAndClassModel mRankingAndClassModel;

    public BookRankingPresenter(Context context) {
        super(context);
        mRankingAndClassModel = new RankingAndClassModel(context);
    }

    public void getIndexList() {
        // Loading is shown before the request starts, so it stays until the callback switches to
        // content or error.
        getView().showLoading(false);
        String subsuite = ConfigureManager.getInstance().getSubsuite();
        mRankingAndClassModel.getRankingIndexList(subsuite, new OnHttpResultListener() {
            @Override
            public void onResult(Object o) {
                // The JSON is left unparsed, so the view decides how to read its structure.
                JsonElement jsonElement = (JsonElement) o;
                getView().bindData(jsonElement);
                getView().showContent();
            }

            @Override
            public void onError(Throwable throwable) {
                getView().showError();
            }
        });
    }
}
