/*
 * Builds the platform sign-in payload from two users. The access token comes from the user
 * captured at authorisation, and the uid comes from the profile user returned now. The payload
 * then goes to the login screen's collectUserInfo.
 */
package com.zentadex.quatetix;

import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;

import java.util.HashMap;
import java.util.Map;

/** The Baidu user's profile goes to the server's platform sign-in with the authorisation's token. */
class BaiduUserInfoCallback implements FrontiaAuthorization.UserInfoListener {
    private final LoginActivity activity;
    private final FrontiaUser authorized;

    BaiduUserInfoCallback(LoginActivity activity, FrontiaUser authorized) {
        this.activity = activity;
        this.authorized = authorized;
    }

    @Override
    public void onSuccess(FrontiaUser user) {
        Map<String, String> profile = new HashMap<>();
        // The profile response is not used for the token, so the authorised user must be the one
        // passed to the constructor.
        profile.put("access_token", authorized.getAccessToken());
        profile.put("uid", user.getId());
        try {
            // Passing null as the second argument marks this as the map-only sign-in. An exception
            // thrown inside hides the progress indicator instead of escaping the callback.
            activity.collectUserInfo(profile, null);
        } catch (Exception e) {
            activity.hideProgress();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        activity.hideProgress();
        activity.showToast("授权失败", activity);
    }
}
