/*
 * Stores the start's config body in UserPrefs as JSON text; nothing is shown to the user either
 * way.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ConfigInfo;
import com.zentadex.quatetix.util.UserPrefs;

/** Keeps the start's config (reminders, version interrupt) for the screens that read it. */
class ConfigCallback extends RequestListener<ConfigInfo> {
    private final WelcomeActivity activity;

    ConfigCallback(WelcomeActivity activity, Class<ConfigInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ConfigInfo result) {
        // A failed or empty response writes nothing, so the config stored earlier stays in place.
        if (code == CODE_OK && result.getBody() != null) {
            UserPrefs.setConfigJson(activity, JSON.toJSONString(result.getBody()));
        }
    }
}
