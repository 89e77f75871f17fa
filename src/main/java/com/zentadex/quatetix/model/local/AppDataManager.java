package com.zentadex.quatetix.model.local;

import com.zentadex.quatetix.model.manager.UserManager;

/**
 * The signed-in user's id, under the name BookEmgDialogFragment uses.
 */
public class AppDataManager {

    private static final AppDataManager instance = new AppDataManager();

    public static AppDataManager getInstance() {
        return instance;
    }

    public String getUserId() {
        return UserManager.getInstance().getUserId();
    }
}
