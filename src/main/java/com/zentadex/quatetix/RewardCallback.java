package com.zentadex.quatetix;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;

/**
 * The sign-in rewards, body {"days"} (days signed in a row, for the login task): the sign-in is
 * done, the main screen is told (it shows the "my" tab) and the login screen closes.
 */
class RewardCallback extends RequestListener<String> {
    private final LoginActivity activity;

    RewardCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code == CODE_OK && !StringUtils.isEmpty(result)) {
            UserPrefs.setSignDays(activity, JSON.parseObject(result).getIntValue("days"));
        }
        activity.hideProgress();
        activity.sendBroadcast(new Intent(MainActivity.actionLogin).setPackage(activity.getPackageName()));
        activity.finish();
    }
}
