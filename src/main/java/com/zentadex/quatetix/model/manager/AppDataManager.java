package com.zentadex.quatetix.model.manager;

import com.zentadex.quatetix.model.bean.ConfigInfoBean;

import app.session.AppConfigManager;

/**
 * What the earlier screens read of the app's data: the global config, the subsite, the shelf
 * layout, and the reader ad pop-up's timing (kept for the running process).
 */
public class AppDataManager {

    private static final AppDataManager instance = new AppDataManager();

    private int showSeconds;
    private int readSeconds;

    public static AppDataManager getInstance() {
        return instance;
    }

    public ConfigInfoBean getConfigInfo() {
        return AppConfigManager.getInstance().getGlobalConfig();
    }

    public String getSubsite() {
        return ConfigureManager.getInstance().getSubsuite();
    }

    public int getShelfStyle() {
        return AppConfigManager.getInstance().getBookShelfLayoutMode();
    }

    public void setShelfStyle(int style) {
        AppConfigManager.getInstance().setBookShelfLayoutMode(style);
    }

    public int getShowSeconds() {
        return showSeconds;
    }

    public void setShowSeconds(int showSeconds) {
        this.showSeconds = showSeconds;
    }

    public void setReadSeconds(int readSeconds) {
        this.readSeconds = readSeconds;
    }
}
