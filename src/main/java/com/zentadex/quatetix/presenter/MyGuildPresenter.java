/*
 * Loads the user's guild list into a loading, content or error view through GuildModel, with no
 * auth code passed from here.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.GuildModel;
import com.zentadex.quatetix.model.bean.MyGuildBean;
import com.quatetix.mvp.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

import java.util.List;

public class MyGuildPresenter extends BasePresenter<MvpLceView<List<MyGuildBean>>> {

    private GuildModel mGuildModel;

    public MyGuildPresenter(Context context) {
        super(context);
        mGuildModel = new GuildModel(context);
    }

    public void getMyGuilds() {
        // Loading is shown first; success binds the list and then shows content, and failure shows
        // the error with false as its second argument.
        getView().showLoading(false);
        mGuildModel.getMyGuilds(new OnHttpResultListener<List<MyGuildBean>>() {
            @Override
            public void onResult(List<MyGuildBean> result) {
                getView().bindData(result);
                getView().showContent();
            }

            @Override
            public void onError(Throwable ex) {
                getView().showError(ex, false);
            }
        });
    }
}
