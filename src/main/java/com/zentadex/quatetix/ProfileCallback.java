package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;

/**
 * The signed-in user's profile, body a user: it is kept as the stored user, and its new_task
 * ("1" while a mission waits to be claimed) lights the tab bar's dot.
 */
class ProfileCallback extends RequestListener<String> {
    private final MainActivity activity;

    ProfileCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK || StringUtils.isEmpty(result)) {
            return;
        }
        UserPrefs.setUserJson(activity, result);
        JSONObject user = JSON.parseObject(result);
        activity.dotVisible = "1".equals(user.getString("new_task"));
        activity.updateDotVisibility();
    }
}
