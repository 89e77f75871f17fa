/*
 * Holds a visitor login response parsed by Gson: the auth_code string and the nested user_info
 * object mapped onto UserBean, both package-private fields with plain accessors.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseVisitorLoginBean implements Serializable {

    @SerializedName("auth_code")
    String authCode;
    @SerializedName("user_info")
    UserBean userBean;

    public String getAuthCode() {
        return authCode;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
