package com.zentadex.quatetix.data.manager;

import app.session.AppConfigManager;

/**
 * The setting the earlier reader views ask for their recommendations: the subsite.
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getRecommendParam() {
        return AppConfigManager.getInstance().getSubSuite();
    }
}
