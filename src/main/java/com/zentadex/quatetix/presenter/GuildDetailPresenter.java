/*
 * Loads a guild's details into the view and lets the user join a guild, both through GuildModel.
 * Loading follows the LCE sequence of loading, bind and content, and errors go to showError.
 * Joining requires a logged-in user; otherwise LoginActivity is opened and no request is made.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.GuildModel;
import com.zentadex.quatetix.model.bean.GuildDetailBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.IGuildDetail;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.utils.ToastUtils;

public class GuildDetailPresenter extends BasePresenter<IGuildDetail> {

    private GuildModel mGuildModel;

    public GuildDetailPresenter(Context context) {
        super(context);
        mGuildModel = new GuildModel(context);
    }

    public void getGuildDetail(String guildName) {
        getView().showLoading(false);
        mGuildModel.getGuildDetail(guildName, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                GuildDetailBean guildDetailBean = (GuildDetailBean) object;
                // bindData runs before showContent, so the data is in place by the time the
                // content state is shown.
                getView().bindData(guildDetailBean);
                getView().showContent();
            }

            @Override
            public void onError(Throwable error) {
                getView().showError(error, false);
            }
        });
    }

    /**
     * 加入公会
     *
     * @param slug
     */
    public void doJoinGuild(String slug) {
        if (!LoginManager.sharedInstance().isLogin()){
            ActivityNavigator.startActivityByClass(LoginActivity.class);
            return;
        }

        // The join uses the slug, not the guild name that getGuildDetail takes. Failure is only
        // toasted, and the view is not told.
        mGuildModel.doJoinGuild(slug, new OnHttpResultListener() {
            @Override
            public void onResult(Object object) {
                getView().joinGuildSuccess();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }
}
