/*
 * Carries two FanCoilInfoBean lists read by Gson: groups under the my_groups key and groups under
 * the join_groups key.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyFanCoilBean {
    /**
     * Gson fills this field from my_groups rather than from the field name. If the key is missing,
     * the field stays null.
     */
    @SerializedName(value = "my_groups")
    private List<FanCoilInfoBean> myFanCoilBeans;

    /**
     * Filled from join_groups; null when the key is absent.
     */
    @SerializedName(value = "join_groups")
    private List<FanCoilInfoBean> myJoinFanCoilBeans;

    public List<FanCoilInfoBean> getMyFanCoilBeans() {
        return myFanCoilBeans;
    }

    public void setMyFanCoilBeans(List<FanCoilInfoBean> myFanCoilBeans) {
        this.myFanCoilBeans = myFanCoilBeans;
    }

    public List<FanCoilInfoBean> getMyJoinFanCoilBeans() {
        return myJoinFanCoilBeans;
    }

    public void setMyJoinFanCoilBeans(List<FanCoilInfoBean> myJoinFanCoilBeans) {
        this.myJoinFanCoilBeans = myJoinFanCoilBeans;
    }
}
