package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.UserPrefs;

/**
 * Signed in (with the account or through a platform), body {"auth_code", "user"}: the auth code
 * and user id are kept, then the user's profile is loaded.
 */
class LoginCallback extends RequestListener<String> {
    private final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK || result == null) {
            activity.hideProgress();
            activity.showToast(handledMsg, activity);
            return;
        }
        JSONObject body = JSON.parseObject(result);
        UserPrefs.setAuthCode(activity, body.getString("auth_code"));
        UserPrefs.setUserId(activity, body.getString("user"));
        activity.loadUserInfo();
    }
}
