package com.zentadex.quatetix.model.manager;

import com.zentadex.quatetix.model.bean.UserBean;

/**
 * LoginManager under the name the earlier screens use, with the user and the user's id.
 */
public class UserManager extends LoginManager {

    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public UserBean getUser() {
        return getCurrentUser();
    }

    public String getUserId() {
        return getCurrentUser().getUser();
    }
}
