/*
 * Keeps login state in SharedPrefUtil: a login flag, an auth code, and the current user as a JSON
 * string. The flag and the user data are written by separate calls. Callers such as BookManager
 * check isLogin before reading getCurrentUser. So both should be set together when a login
 * completes.
 */
package com.zentadex.quatetix.model.manager;

import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.utils.JsonSerializerHelper;
import com.zentadex.quatetix.utils.SharedPrefUtil;
import com.zentadex.quatetix.utils.StringUtils;

/**
 * app登陆信息管理类
 */

public class LoginManager {
    private static final String KEY_IS_LOGIN = "IS_LOGIN";
    private static final String KEY_USER_INFO = "USER_INFO";
    private static final String KEY_AUTH_CODE = "AUTH_CODE";

    /**
     * The instance is built eagerly when the class loads, so sharedInstance needs no locking.
     */
    private static LoginManager instance = new LoginManager();

    public static LoginManager sharedInstance(){ return instance; }

    /**
     * 判断是否是登陆状态
     *
     * @return boolean
     */
    public boolean isLogin() {
        // Returns false until setLogin(true) has been stored.
        return SharedPrefUtil.getInstance().getBoolean(KEY_IS_LOGIN, false);
    }


    /**
     * 设置登陆状态
     *
     *  @param login isLogin
     */
    public void setLogin(boolean login) {
        SharedPrefUtil.getInstance().putBoolean(KEY_IS_LOGIN, login);
    }

    /**
     * 获取最新authCode
     *
     * @return String
     */
    public String getAuthCode() {
        String authCode = SharedPrefUtil.getInstance().getObject(KEY_AUTH_CODE, String.class);
        // A null or empty stored code becomes "", so callers never get null here.
        if (StringUtils.isEmpty(authCode)) {
            authCode = "";
        }
        return authCode;
    }

    /**
     * 保存最新authCode
     *
     * @param authCode authCode
     */
    public void setAuthCode(String authCode) {
        SharedPrefUtil.getInstance().putObject(KEY_AUTH_CODE, authCode);
    }

    /**
     * 获取当前登录的用户
     *
     * @return UserBean
     */
    public UserBean getCurrentUser() {
        // The user is kept as a JSON string and turned back into a UserBean on every call, so each
        // call returns a new object.
        return JsonSerializerHelper.deserialize(SharedPrefUtil.getInstance().getObject(KEY_USER_INFO, String.class), UserBean.class);
    }

    /**
     * 保存最新的登录用户信息
     *
     * @param userBean userBean
     */
    public void setCurrentUser(UserBean userBean) {
        // The bean is turned into JSON first and the string is stored, which getCurrentUser
        // reverses.
        String user = JsonSerializerHelper.serialize(userBean, UserBean.class);
        SharedPrefUtil.getInstance().putObject(KEY_USER_INFO, user);
    }
}
