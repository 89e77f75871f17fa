/*
 * Stores app-wide settings as single keys in SharedPrefUtil. These include a subsuite code,
 * chapter sort order, the last official-message time, a serialized global config object, a channel
 * list and several prompt flags. Each getter falls back to its own default when the key was never
 * written, so callers get a value before any setter has run. The state persists between launches
 * and is shared by everyone who uses the singleton.
 */
package com.zentadex.quatetix.model.manager;

import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.utils.SharedPrefUtil;

import java.util.List;

/**
 * 用于管理app应用常见配置环境信息
 */

public class ConfigureManager {

    /**
     * These keys name the preference entries; renaming one makes values saved before the change
     * unreadable.
     */
    private static final String KEY_SUBSUITE = "SUBSUITE";
    private static final String KEY_CHANNELS = "CHANNELS";
    private static final String KEY_CHAPTER_SORT = "CHAPTER_SORT";
    private static final String KEY_OFFICIAL_MESSAGE_TIME = "OFFICIAL_MESSAGE_TIME";
    private static final String KEY_GLOBAL_CONFIGURE = "GLOBAL_CONFIGURE";
    private static final String KEY_EDIT_INFO_PROMPT = "EDIT_INFO_PROMPT";
    private static final String KEY_PROMOTION_FIRST_ENTER = "PROMOTION_FIRST_ENTER";
    private static final String KEY_IS_SHOW_MEMBER_REMINDER = "IS_SHOW_MEMBER_REMINDER";

    private static volatile ConfigureManager sInstance;

    /**
     * Double-checked locking on the volatile field builds at most one instance, even when threads
     * race on the first call.
     */
    public static ConfigureManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigureManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigureManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取包裹代码
     */
    public String getSubsuite() {
        // Returns "m" until setSubsuite stores another code.
        return SharedPrefUtil.getInstance().getString(KEY_SUBSUITE, "m");
    }

    public void setSubsuite(String subsuite) {
        SharedPrefUtil.getInstance().putString(KEY_SUBSUITE, subsuite);
    }

    public String getChapterSort() {
        // Returns "asc" until setChapterSort stores another order.
        return SharedPrefUtil.getInstance().getString(KEY_CHAPTER_SORT, "asc");
    }

    public void setChapterSort(String sort) {
        SharedPrefUtil.getInstance().putString(KEY_CHAPTER_SORT, sort);
    }

    public void setOfficialMessageTime(long time) {
        SharedPrefUtil.getInstance().putLong(KEY_OFFICIAL_MESSAGE_TIME, time);
    }

    public double getOfficialMessageTime() {
        // The value is stored as a long and widened to double on return, with 0 when no time was
        // ever saved.
        return SharedPrefUtil.getInstance().getLong(KEY_OFFICIAL_MESSAGE_TIME, 0);
    }

    public void setConfigInfo(ConfigInfoBean data) {
        SharedPrefUtil.getInstance().putObject(KEY_GLOBAL_CONFIGURE, data);
    }

    public ConfigInfoBean getConfigInfo() {
        // Reads back the object that setConfigInfo stored under the same key, as a ConfigInfoBean.
        return SharedPrefUtil.getInstance().getObject(KEY_GLOBAL_CONFIGURE, ConfigInfoBean.class);
    }


    public void setNoLongerPrompt(boolean isShow) {
        // The flag is written under the edit-info prompt key, whatever the parameter name says.
        SharedPrefUtil.getInstance().putBoolean(KEY_EDIT_INFO_PROMPT, isShow);
    }

    public boolean getNoLongerPrompt() {
        // Returns true until setNoLongerPrompt stores false.
        return SharedPrefUtil.getInstance().getBoolean(KEY_EDIT_INFO_PROMPT, true);
    }

    public void setFirstEnterOfPromotion(boolean isFirstEnter) {
        SharedPrefUtil.getInstance().putBoolean(KEY_PROMOTION_FIRST_ENTER, isFirstEnter);
    }

    public boolean isFirstEnterOfPromotion() {
        // Returns true until setFirstEnterOfPromotion stores false.
        return SharedPrefUtil.getInstance().getBoolean(KEY_PROMOTION_FIRST_ENTER, true);
    }

    public void setChannels(List<String> channels) {
        SharedPrefUtil.getInstance().putObject(KEY_CHANNELS, channels);
    }


    public List<String> getChannels() {
        // The raw List.class is passed as the target type, so the element type comes from however
        // SharedPrefUtil.getObject rebuilds the stored list.
        return SharedPrefUtil.getInstance().getObject(KEY_CHANNELS, List.class);
    }

    public void setIsShowMemberReminder(boolean isShow) {
        SharedPrefUtil.getInstance().putBoolean(KEY_IS_SHOW_MEMBER_REMINDER, isShow);
    }

    public boolean isShowMemberReminder() {
        // Unlike the other flags, this one defaults to false.
        return SharedPrefUtil.getInstance().getBoolean(KEY_IS_SHOW_MEMBER_REMINDER, false);
    }
}
