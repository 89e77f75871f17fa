/*
 * Saves the theme body from the welcome screen's request as JSON in user preferences; nothing on
 * the screen changes here.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ThemeInfo;
import com.zentadex.quatetix.util.UserPrefs;

/** Keeps the theme (colours, tab icons) the screens apply from the next start on. */
class ThemeCallback extends RequestListener<ThemeInfo> {
    private final WelcomeActivity activity;

    ThemeCallback(WelcomeActivity activity, Class<ThemeInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ThemeInfo result) {
        // A failed code or a missing body passes silently and keeps whatever theme was saved
        // before.
        if (code == CODE_OK && result.getBody() != null) {
            UserPrefs.setThemeJson(activity, JSON.toJSONString(result.getBody()));
        }
    }
}
