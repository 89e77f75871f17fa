package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Userinfo;
import com.zentadex.quatetix.util.UserPrefs;

/** The user just signed in: kept as the stored user, then the sign-in reward is asked for. */
class UserInfoCallback extends RequestListener<Userinfo> {
    private final LoginActivity activity;

    UserInfoCallback(LoginActivity activity, Class<Userinfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, Userinfo result) {
        if (code == CODE_OK && result.getBody() != null) {
            UserPrefs.setUserJson(activity, JSON.toJSONString(result.getBody()));
        }
        activity.loadRewards();
    }
}
