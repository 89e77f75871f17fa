package com.zentadex.quatetix.data.manager;

import app.session.AppConfigManager;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;

/**
 * The settings the earlier screens ask for: the subsite (their recommendations, links) and the global config.
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getRecommendParam() {
        return AppConfigManager.getInstance().getSubSuite();
    }

    public String getSubsite() {
        return AppConfigManager.getInstance().getSubSuite();
    }

    public ConfigInfoBean getConfig() {
        return AppConfigManager.getInstance().getGlobalConfig();
    }
}
