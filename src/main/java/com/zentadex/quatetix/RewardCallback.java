package com.zentadex.quatetix;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;

/**
 * The sign-in rewards, body {"days"} (days signed in a row, for the login task): the sign-in is
 * done, the main screen is told (it shows the "my" tab) and the login screen closes. In the reader,
 * a reward given: the reward dialog closes.
 */
class RewardCallback extends RequestListener<String> {
    private final LoginActivity activity;
    private final ReadBookActivity reader;

    RewardCallback(LoginActivity activity) {
        this.activity = activity;
        this.reader = null;
    }

    RewardCallback(ReadBookActivity reader) {
        this.activity = null;
        this.reader = reader;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (reader != null) {
            if (code == CODE_OK && reader.dashangPopup != null) {
                reader.dashangPopup.dismiss();
            }
            reader.showToast(code == CODE_OK ? "打赏成功" : handledMsg, reader);
            return;
        }
        if (code == CODE_OK && !StringUtils.isEmpty(result)) {
            UserPrefs.setSignDays(activity, JSON.parseObject(result).getIntValue("days"));
        }
        activity.hideProgress();
        activity.sendBroadcast(new Intent(MainActivity.actionLogin).setPackage(activity.getPackageName()));
        activity.finish();
    }
}
