/*
 * Loads the guild list for a keyword and sort order through GuildModel and drives a generic LCE
 * view. Loading is shown first; then either the list is bound and the content shown, or the error
 * is passed to showError with false.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.GuildModel;
import com.zentadex.quatetix.model.bean.GuildBean;
import com.quatetix.mvp.lce.MvpLceView;
import com.zentadex.quatetix.network.OnHttpResultListener;

import java.util.List;

public class GuildIndexPresenter extends BasePresenter<MvpLceView<List<GuildBean>>> {

    private GuildModel mGuildModel;

    public GuildIndexPresenter(Context context) {
        super(context);
        mGuildModel = new GuildModel(context);
    }

    /**
     * 获取公会列表
     *
     * @param keyword
     * @param sort
     */
    public void getGuildList(String keyword, String sort) {
        getView().showLoading(false);
        mGuildModel.getGuildList(keyword, sort, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                // The result is cast unchecked to a list of GuildBean. The keyword and sort values
                // reach the model unchanged.
                List<GuildBean> guildBeans = (List<GuildBean>) object;
                getView().bindData(guildBeans);
                getView().showContent();
            }

            @Override
            public void onError(Throwable error) {
                getView().showError(error, false);
            }
        });
    }
}
