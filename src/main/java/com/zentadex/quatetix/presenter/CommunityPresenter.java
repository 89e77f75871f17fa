/*
 * Loads a page of the community index and blocks users through CommunityModel, reporting to a
 * CommunityView. Subscriptions are kept in the weak-context base's composite, so destroy disposes
 * them.
 */
package com.zentadex.quatetix.presenter;

import app.contract.CommunityView;

import android.content.Context;

import com.zentadex.quatetix.model.CommunityModel;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Map;

public class CommunityPresenter extends WeakContextPresenter<CommunityView>{
    private CommunityModel communityModel = new CommunityModel();

    public CommunityPresenter(Context context) {
        super(context);
    }

    public void loadCommunity(String type, int page) {
        addDisposable(communityModel.getCommunityIndexList(type, page)
        .subscribe(communityBean -> {
            whenViewAttached(view -> {
                view.bindData(communityBean);
                view.showContent();
            });
        }, throwable -> {
            ifViewAttached(view -> {
                view.showError(RetrofitException.handleException(throwable), false);
            });
        }));
    }

    public void blockUser(Map<String, String> params) {
        addDisposable(communityModel.markNotLookUser(params)
        .subscribe(o -> {
            // The id handed to the view is read back from the same params map that was sent, so
            // callers must put it under not_look_user_id. The success toast is called outside
            // ifViewAttached, so it is shown whatever the view's state.
            ifViewAttached(view -> view.notLookUserSuccess(params.get("not_look_user_id")));
            ToastUtils.showToast("屏蔽成功");
        }, throwable -> {
            ToastUtils.showToast(throwable.getMessage());
        }));
    }
}
