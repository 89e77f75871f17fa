package com.zentadex.quatetix.data.manager;

import app.session.ReadSettings;

/**
 * The reader settings under the name the earlier reader views use.
 */
public class ReadSettingManager {

    public static ReadSettings getInstance() {
        return ReadSettings.getInstance();
    }
}
