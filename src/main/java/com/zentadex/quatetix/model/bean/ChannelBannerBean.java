/*
 * Maps a banner's JSON into an ad flag, an image URL and an action, using Gson's SerializedName
 * keys.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelBannerBean {

    @SerializedName("is_ad")
    public Boolean isAd;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("action")
    public String action;

    public Boolean getAd() {
        return isAd;
    }

    public void setAd(Boolean ad) {
        isAd = ad;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
