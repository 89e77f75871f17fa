/*
 * Loads an author's profile into a DataView, showing loading first and then either the content or
 * an error converted by RetrofitException.handleException.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.mvp.DataView;

import com.zentadex.quatetix.model.ProfileInfoModel;
import com.zentadex.quatetix.model.bean.ProfileInfoBean;
import com.zentadex.quatetix.network.error.RetrofitException;

public class ProfileInfoPresenter extends BasePresenter<DataView<ProfileInfoBean>> {

    private final ProfileInfoModel profileRepository = new ProfileInfoModel();

    public ProfileInfoPresenter(Context context) {
        super(context);
    }

    public void loadProfileInfo(String authorId) {
        // showLoading runs before the request is subscribed, so the loader is requested before any
        // response can call showContent.
        ifViewAttached(view -> view.showLoading(false));
        addDisposable(profileRepository.getProfileInfo(authorId)
                .subscribe(profile -> ifViewAttached(view -> {
                    view.bindData(profile);
                    view.showContent();
                }), throwable -> ifViewAttached(view -> view.showError(RetrofitException.handleException(throwable), false))));
    }

}
