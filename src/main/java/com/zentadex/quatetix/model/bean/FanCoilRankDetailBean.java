/*
 * Pairs one FanCoilUserInfoBean under my_info with a list of them under fans_rank, mapped by Gson.
 * Unlike FanCoilDetailBean it is not Parcelable, and its fields are package-private.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FanCoilRankDetailBean {
    @SerializedName("my_info")
    FanCoilUserInfoBean myInfoBean;

    @SerializedName("fans_rank")
    List<FanCoilUserInfoBean> userInfoBeans;


    public FanCoilUserInfoBean getMyInfoBean() {
        return myInfoBean;
    }

    public List<FanCoilUserInfoBean> getUserInfoBeans() {
        return userInfoBeans;
    }

    public void setMyInfoBean(FanCoilUserInfoBean myInfoBean) {
        this.myInfoBean = myInfoBean;
    }

    public void setUserInfoBeans(List<FanCoilUserInfoBean> userInfoBeans) {
        this.userInfoBeans = userInfoBeans;
    }
}
