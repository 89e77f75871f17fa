/*
 * Passes the Frontia authorisation result on to the login screen. On success the authorised user
 * goes to fetchBaiduUserInfo and the progress indicator stays up. Failure and cancel both hide the
 * indicator, and failure also shows a toast.
 */
package com.zentadex.quatetix;

import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;

/** Baidu's authorisation: on success the Baidu user's profile is asked for. */
class BaiduAuthCallback implements FrontiaAuthorization.AuthorizationListener {
    private final LoginActivity activity;

    BaiduAuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FrontiaUser user) {
        activity.fetchBaiduUserInfo(user);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        activity.hideProgress();
        activity.showToast("授权失败", activity);
    }

    @Override
    public void onCancel() {
        activity.hideProgress();
    }
}
