/*
 * Carries ad and listening display settings read from JSON by Gson: switches that enable each ad
 * placement and Integer values for intervals, counts, countdowns and intercept modes. Every field
 * starts with a default, and because the implicit no-argument constructor runs before Gson fills
 * fields, a key missing from the JSON leaves that default in place. Most getters return their
 * field unchanged; only isOpenScreenAdShow combines the master isShowAd switch with its own flag,
 * so the other placement switches are not gated by isShowAd here.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so a parsed configuration can be passed or stored as a whole; all fields
 * are public, so code may also bypass the setters.
 */
public class AdConfigBean implements Serializable {

    /**
     * Primitive boolean switches cannot be null; a JSON null for one of these keys is skipped and
     * leaves the default true.
     */
    @SerializedName("interstitial_ad_show")
    public boolean interstitialAdShow=true;
    @SerializedName("open_screen_ad_show")
    public boolean openScreenAdShow=true;
    @SerializedName("read_bottom_ad_show")
    public boolean readBottomAdShow=true;
    @SerializedName("read_middle_ad_show")
    public boolean readMiddleAdShow=true;
    @SerializedName("read_end_ad_show")
    public boolean readEndAdShow=true;
    @SerializedName("ting_play_show")
    public boolean tingPlayShow=true;
    /**
     * Integer wrappers, unlike the booleans above, take null when the JSON sends an explicit null,
     * so readers that unbox these getters need a non-null value.
     */
    @SerializedName("interstitial_ad_first_interval_time")
    public Integer interstitialAdFirstIntervalTime=5;
    @SerializedName("interstitial_ad_normal_interval_time")
    public Integer interstitialAdNormalIntervalTime=10;
    @SerializedName("splash_interval_time")
    public Integer splashIntervalTime=30;
    @SerializedName("read_bottom_ad_interval_time")
    public Integer readBottomAdIntervalTime=45;
    @SerializedName("read_reward_ad_free_time")
    public Integer readRewardAdFreeTime=2;
    @SerializedName("read_video_ad_max_show_time_of_day")
    public Integer readVideoAdMaxShowTimeOfDay=2;
    @SerializedName("read_middle_ad_interval_page")
    public Integer readMiddleAdIntervalPage=10;
    @SerializedName("read_end_ad_interval_chapter")
    public Integer readEndAdIntervalChapter=5;
    @SerializedName("read_end_ad_count_down_time")
    public Integer readEndAdCountDownTime=5;
    @SerializedName("ting_play_second")
    public Integer tingPlaySecond=3;
    @SerializedName("ting_unlock_time")
    public Integer tingUnlockTime =2;
    /**
     * Mode codes are stored as given; this class performs no range check on them.
     */
    @SerializedName("read_middle_h_ad_intercept_mode")
    public   Integer readMiddleHAdInterceptMode =2;
    @SerializedName("read_middle_v_ad_intercept_mode")
    public  Integer readMiddleVAdInterceptMode=2;
    @SerializedName("read_end_ad_interval_time")
    public  Integer readEndAdIntervalTime=5;

    /**
     * Master switch, a Boolean wrapper so it may be null; it is consulted only by
     * isOpenScreenAdShow.
     */
    @SerializedName("is_show_ad")
    public  Boolean isShowAd=true;

    public Integer getInterstitialAdFirstIntervalTime() {
        return interstitialAdFirstIntervalTime;
    }

    public Integer getInterstitialAdNormalIntervalTime() {
        return interstitialAdNormalIntervalTime;
    }

    public Integer getReadBottomAdIntervalTime() {
        return readBottomAdIntervalTime;
    }

    public Integer getReadEndAdCountDownTime() {
        return readEndAdCountDownTime;
    }
    public Integer getReadEndAdIntervalChapter() {
        return readEndAdIntervalChapter;
    }

    public Integer getReadEndAdIntervalTime() {
        return readEndAdIntervalTime;
    }

    public Integer getReadMiddleAdIntervalPage() {
        return readMiddleAdIntervalPage;
    }
    public Integer getReadMiddleHAdInterceptMode() {
        return readMiddleHAdInterceptMode;
    }

    public Integer getReadMiddleVAdInterceptMode() {
        return readMiddleVAdInterceptMode;
    }

    public Integer getReadRewardAdFreeTime() {
        return readRewardAdFreeTime;
    }

    public Integer getReadVideoAdMaxShowTimeOfDay() {
        return readVideoAdMaxShowTimeOfDay;
    }

    /**
     * Returns the raw wrapper, which can be null, unlike isOpenScreenAdShow which unboxes it.
     */
    public Boolean getShowAd() {
        return isShowAd;
    }

    public Integer getSplashIntervalTime() {
        return splashIntervalTime;
    }

    public Integer getTingPlaySecond() {
        return tingPlaySecond;
    }

    public Integer getTingUnlockTime() {
        return tingUnlockTime;
    }

    /**
     * Returns only the placement flag; isShowAd is not checked here, so callers needing the master
     * switch must test it themselves.
     */
    public boolean isInterstitialAdShow() {
        return interstitialAdShow;
    }

    /**
     * Both switches must be true, e.g. isShowAd true and openScreenAdShow false gives false;
     * isShowAd is unboxed, so it must not be null when this is called.
     */
    public boolean isOpenScreenAdShow() {
        return isShowAd&&openScreenAdShow;
    }

    public boolean isReadBottomAdShow() {
        return readBottomAdShow;
    }

    public boolean isReadEndAdShow() {
        return readEndAdShow;
    }
    public boolean isReadMiddleAdShow() {
        return readMiddleAdShow;
    }

    /**
     * The listening play flag is independent of isShowAd as well, even though it sits with the ad
     * settings.
     */
    public boolean isTingPlayShow() {
        return tingPlayShow;
    }



    public void setInterstitialAdFirstIntervalTime(Integer interstitialAdFirstIntervalTime) {
        this.interstitialAdFirstIntervalTime = interstitialAdFirstIntervalTime;
    }

    public void setInterstitialAdNormalIntervalTime(Integer interstitialAdNormalIntervalTime) {
        this.interstitialAdNormalIntervalTime = interstitialAdNormalIntervalTime;
    }

    public void setInterstitialAdShow(boolean interstitialAdShow) {
        this.interstitialAdShow = interstitialAdShow;
    }

    /**
     * Changes only the placement flag; the value returned by isOpenScreenAdShow still depends on
     * isShowAd too.
     */
    public void setOpenScreenAdShow(boolean openScreenAdShow) {
        this.openScreenAdShow = openScreenAdShow;
    }

    public void setReadBottomAdIntervalTime(Integer readBottomAdIntervalTime) {
        this.readBottomAdIntervalTime = readBottomAdIntervalTime;
    }

    public void setReadBottomAdShow(boolean readBottomAdShow) {
        this.readBottomAdShow = readBottomAdShow;
    }

    public void setReadEndAdCountDownTime(Integer readEndAdCountDownTime) {
        this.readEndAdCountDownTime = readEndAdCountDownTime;
    }
    public void setReadEndAdIntervalChapter(Integer readEndAdIntervalChapter) {
        this.readEndAdIntervalChapter = readEndAdIntervalChapter;
    }
    public void setReadEndAdIntervalTime(Integer readEndAdIntervalTime) {
        this.readEndAdIntervalTime = readEndAdIntervalTime;
    }

    public void setReadEndAdShow(boolean readEndAdShow) {
        this.readEndAdShow = readEndAdShow;
    }
    public void setReadMiddleAdIntervalPage(Integer readMiddleAdIntervalPage) {
        this.readMiddleAdIntervalPage = readMiddleAdIntervalPage;
    }

    public void setReadMiddleAdShow(boolean readMiddleAdShow) {
        this.readMiddleAdShow = readMiddleAdShow;
    }

    public void setReadMiddleHAdInterceptMode(Integer readMiddleHAdInterceptMode) {
        this.readMiddleHAdInterceptMode = readMiddleHAdInterceptMode;
    }

    public void setReadMiddleVAdInterceptMode(Integer readMiddleVAdInterceptMode) {
        this.readMiddleVAdInterceptMode = readMiddleVAdInterceptMode;
    }

    public void setReadRewardAdFreeTime(Integer readRewardAdFreeTime) {
        this.readRewardAdFreeTime = readRewardAdFreeTime;
    }

    public void setReadVideoAdMaxShowTimeOfDay(Integer readVideoAdMaxShowTimeOfDay) {
        this.readVideoAdMaxShowTimeOfDay = readVideoAdMaxShowTimeOfDay;
    }

    /**
     * Accepts null, which is stored as is and later unboxed by isOpenScreenAdShow.
     */
    public void setShowAd(Boolean showAd) {
        isShowAd = showAd;
    }

    public void setSplashIntervalTime(Integer splashIntervalTime) {
        this.splashIntervalTime = splashIntervalTime;
    }

    public void setTingPlaySecond(Integer tingPlaySecond) {
        this.tingPlaySecond = tingPlaySecond;
    }

    public void setTingPlayShow(boolean tingPlayShow) {
        this.tingPlayShow = tingPlayShow;
    }

    public void setTingUnlockTime(Integer tingUnlockTime) {
        this.tingUnlockTime = tingUnlockTime;
    }
}
