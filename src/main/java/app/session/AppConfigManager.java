/*
 * Keeps app-wide settings, most of them read and written directly through the PreferenceHelper
 * singleton under fixed string keys. The ad and splash configs are cached in fields after their
 * first load, and their setters update the cache and the stored copy together. The screen-video ad
 * list is read from storage again on every get. The ready flag and the last interstitial time live
 * only in memory and start fresh with each new instance. Getters supply a default when a key has
 * never been written.
 */
package app.session;

import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.AdConfigBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.DomainConfigBean;
import com.zentadex.quatetix.model.bean.SplashBean;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.PreferenceHelper;

import java.util.List;

public class AppConfigManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private volatile static AppConfigManager _manager;
    /**
     * Null until getAdConfig or setAdConfig first runs; after getAdConfig it is never null.
     */
    private AdConfigBean adConfig;
    /**
     * Held only in memory, starting as false, and changed only through setReady.
     */
    private boolean ready = false;
    /**
     * Caches the stored splash config; getSplashConfig goes back to storage for as long as this is
     * null.
     */
    private SplashBean splashConfig;
    /**
     * Zero means no interstitial has been recorded yet, and getInterstitialIntervalMillis picks
     * the first-show interval in that case.
     */
    private long lastInterstitialTime = 0;
    /**
     * Overwritten by each setScreenVideoAds and by each getScreenVideoAds read.
     */
    private List<AdBean> screenVideoAds;

    public static AppConfigManager getInstance() {

        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (_manager == null) {

            synchronized (AppConfigManager.class) {

                if (_manager == null) {
                    _manager = new AppConfigManager();
                }
            }
        }

        return _manager;
    }

    /**
     * 获取获取权限时间
     */
    public long getPermissionDialogTime() {
        // Returns 0 until setPermissionDialogTime has stored a value.
        return PreferenceHelper.getInstance().getLong("SHOW_PERMISSION_DIALOG_TIME", 0);
    }

    /**
     * 设置每天的观看视频上限次数
     */
    public void setMaxVideoAdTimeOfDay(int maxVideoAdTimeOfDay) {
        // The key ends with today's formatted date, so a limit set today sits under a different
        // key tomorrow and is not found then.
        String max_time_of_video_ad = "max_time_of_video_ad" + DateUtils.formatCurrentTime("yyyy-MM-dd");
        PreferenceHelper.getInstance().putInt(max_time_of_video_ad, maxVideoAdTimeOfDay);
    }

    public int getReadAudioTempoIndex() {
        // Returns tempo index 1 until setReadAudioTempoIndex stores another.
        return PreferenceHelper.getInstance().getInt("read_audio_tempo_index", 1);
    }

    /**
     * 设置当天日期
     */
    public void setToday(String today) {
        // Read back by getToday, which returns an empty string if nothing was set.
        PreferenceHelper.getInstance().putString("today", today);
    }

    public SplashBean getSplashConfig() {

        // A cached value is returned without touching storage.
        if (splashConfig != null) {
            return splashConfig;
        }

        // If storage yields null, the field stays null and the next call reads storage again.
        splashConfig = PreferenceHelper.getInstance().getObject("SPLASH_CONFIGURE", SplashBean.class);

        return splashConfig;
    }

    /**
     * 设置用户的友盟渠道
     */
    public void setUmChannel(String channel) {
        // Read back by getUmChannel, whose fallback depends on the first-entry flag.
        PreferenceHelper.getInstance().putString("UM_CHANNEL", channel);
    }

    public String getSubSuite() {
        // Defaults to "m" when unset.
        return PreferenceHelper.getInstance().getString("SUBSUITE", "m");
    }

    /**
     * 设置观看视频获取电子币的时长
     */
    public void setWatchVideoTime(int watchVideoTime) {
        // getWatchVideoTime returns 0 until this is called.
        PreferenceHelper.getInstance().putInt("watchVideoTime", watchVideoTime);
    }

    /**
     * 获取每天的观看视频上限次数
     */
    public int getMaxVideoAdTimeOfDay() {
        String max_time_of_video_ad = "max_time_of_video_ad" + DateUtils.formatCurrentTime("yyyy-MM-dd");
        // When nothing was set under today's key, this falls back to the ad config's daily
        // maximum; getAdConfig never returns null, though it may return an empty default bean.
        return PreferenceHelper.getInstance().getInt(max_time_of_video_ad, getAdConfig().getReadVideoAdMaxShowTimeOfDay());
    }

    public void setShowReadPreference(boolean sign) {
        // isShowReadPreference defaults to true until this stores false.
        PreferenceHelper.getInstance().putBoolean("SHOW_READ_PREFERENCE_SEL", sign);
    }

    /**
     * 获取当天日期
     */
    public String getToday() {
        return PreferenceHelper.getInstance().getString("today", "");
    }

    /**
     * 获取用户的友盟渠道
     */
    public String getUmChannel() {
        // While the first-entry flag is set, which is the default, the result is the stored
        // channel or an empty string.
        String channel = PreferenceHelper.getInstance().getString("UM_CHANNEL", "");
        if (isFirstEnterApp()) {
            return channel;
        }
        // After first entry, an unset channel falls back to DeviceUtils.getChannel(), which is
        // returned but not written back to storage.
        return PreferenceHelper.getInstance().getString("UM_CHANNEL", DeviceUtils.getChannel());
    }

    /**
     * 获取观看视频获取电子币的时长
     */
    public int getWatchVideoTime() {
        // Defaults to 0 when unset.
        return PreferenceHelper.getInstance().getInt("watchVideoTime", 0);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * 是否第一次进入
     */
    public boolean isFirstEnterApp() {
        // Stays true until setFirstEnterApp(false) is stored.
        return PreferenceHelper.getInstance().getBoolean("FIRST_ENTER_APP", true);
    }

    /**
     * 是否推广用户首次进入
     */
    public boolean isPromotionFirstEnter() {
        // Defaults to true until setPromotionFirstEnter stores false.
        return PreferenceHelper.getInstance().getBoolean("PROMOTION_FIRST_ENTER", true);
    }

    /**
     * 判断本 APP 时候第一次安装
     */
    public boolean isInstallApp() {
        // Defaults to true until setInstallApp stores false.
        return PreferenceHelper.getInstance().getBoolean("is_install_app", true);
    }

    /**
     * 是否看免广告的激励视频
     */
    public boolean isRewardFreeActive() {
        // True while the stored deadline is later than now, and false with the default of 0. For
        // example, a deadline of now plus 60000 ms gives true for the next minute.
        return getInstance().getReadAdRewardFreeTime() - System.currentTimeMillis() > 0;
    }

    /**
     * 获取个性化推荐
     */
    public boolean isPersonalizedRecommendOpen() {
        // Defaults to false when unset.
        return PreferenceHelper.getInstance().getBoolean("personalized_recommend_open", false);
    }

    /**
     * 获取是否推广用户
     */
    public boolean isPromotionUser() {
        // Defaults to false until setPromotionUser stores true.
        return PreferenceHelper.getInstance().getBoolean("IS_PROMOTION_USER", false);
    }

    /**
     * 获取是否显示会员提醒
     */
    public boolean isShowMemberReminder() {
        // Defaults to false when unset.
        return PreferenceHelper.getInstance().getBoolean("IS_SHOW_MEMBER_REMINDER", false);
    }

    /**
     * 是否显示阅读偏好选择
     */
    public boolean isShowReadPreference() {
        // Defaults to true, so the preference choice shows until false is stored.
        return PreferenceHelper.getInstance().getBoolean("SHOW_READ_PREFERENCE_SEL", true);
    }

    /**
     * 设置听书时间
     */
    public void setRewardListenBookTime(long time) {
        // Writes to the same key that updateRewardListenTime adds to, so this replaces the running
        // total.
        PreferenceHelper.getInstance().putLong("REWARD_LISTEN_BOOK_TIME", time);
    }

    public void setScreenVideoAds(List<AdBean> screenVideoAds) {
        // Updates both the field and the stored copy, but getScreenVideoAds ignores the field and
        // reads storage.
        this.screenVideoAds = screenVideoAds;
        PreferenceHelper.getInstance().putObject("SCREEN_VIDEO_AD_CONFIGURE", screenVideoAds);
    }

    /**
     * 设置开屏配置
     */
    public void setSplashConfig(SplashBean splash) {
        // Caching here lets getSplashConfig return this value without reading storage.
        this.splashConfig = splash;
        PreferenceHelper.getInstance().putObject("SPLASH_CONFIGURE", splash);
    }

    /**
     * 存储广告类型
     */
    public void setAdConfig(AdConfigBean adConfig) {
        this.adConfig = adConfig;
        // Updates the cached field and the stored copy together, so getAdConfig returns the new
        // value at once.
        PreferenceHelper.getInstance().putObject("QUATETIX_AD_CONFIG", adConfig);
    }

    public void setAdolescentModelOpen(boolean open) {
        // Read by isAdolescentModelOpen, which defaults to false.
        PreferenceHelper.getInstance().putBoolean("adolescent_model_is_open", open);
    }

    public void setAdolescentTipShowTime(String time) {
        // Read back by getAdolescentTipShowTime through readString.
        PreferenceHelper.getInstance().putString("adolescent_model_tip_dialog_show_time", time);
    }

    /**
     * 存储同意隐私协议
     */
    public void setAgreePrivacy(boolean isAgreePrivacy) {
        // Stored under IS_AGREE_PRIVACY; no getter in this class reads it.
        PreferenceHelper.getInstance().putBoolean("IS_AGREE_PRIVACY", isAgreePrivacy);
    }

    public void setBookShelfLayoutMode(int layoutModel) {
        // getBookShelfLayoutMode defaults to 0 when unset.
        PreferenceHelper.getInstance().putInt("book_shelf_layout_mode", layoutModel);
    }

    public void setReady(boolean ready) {
        // In-memory only; the value is gone when the process ends.
        this.ready = ready;
    }

    /**
     * 获取广告类型
     */
    public AdConfigBean getAdConfig() {

        // Lookup order: the cached field first, then the stored copy, then a new empty bean.
        if (adConfig != null) {
            return adConfig;
        }

        adConfig = loadAdConfig();

        if (adConfig == null) {
            // The empty bean is cached but not stored, so only setAdConfig saves real values.
            adConfig = new AdConfigBean();
        }

        return adConfig;
    }

    public void setChannels(List<String> channels) {
        // Saved as an object; getChannels reads it back as a raw List.
        PreferenceHelper.getInstance().putObject("CHANNELS", channels);
    }

    public AdConfigBean loadAdConfig() {
        // Reads storage directly and skips the cached field; getAdConfig guards against a null
        // result.
        return PreferenceHelper.getInstance().getObject("QUATETIX_AD_CONFIG", AdConfigBean.class);
    }

    /**
     * 设置章节排列方式
     */
    public void setChapterSort(String chapterSort) {
        // getChapterSort returns "asc" until this stores another value.
        PreferenceHelper.getInstance().putString("CHAPTER_SORT", chapterSort);
    }

    /**
     * @return : 查看当前模式
     */
    public boolean isAdolescentModelOpen() {
        return PreferenceHelper.getInstance().getBoolean("adolescent_model_is_open", false);
    }

    /**
     * 存储全局配置
     */
    public void setGlobalConfig(ConfigInfoBean bean) {
        // Not cached; getGlobalConfig reads storage on every call.
        PreferenceHelper.getInstance().putObject("GLOBAL_CONFIGURE", bean);
    }

    /**
     * @return 查看模式上次弹窗提示时间
     */
    public String getAdolescentTipShowTime() {
        // Uses readString without a default, unlike getToday.
        return PreferenceHelper.getInstance().readString("adolescent_model_tip_dialog_show_time");
    }

    /**
     * 设置上次DNS获取结果的时间戳
     */
    public void setDnsCacheTimestamp(int timestamp) {
        // Read back by getDnsCacheTimestamp, which defaults to 0.
        PreferenceHelper.getInstance().putInt("dns_cache_timestamp", timestamp);
    }

    /**
     * 广告是否禁用
     */
    public boolean isAdDisabled() {
        // Returns false regardless of any stored value.
        return false;
    }

    public void setDomainConfig(DomainConfigBean bean) {
        // Not cached; getDomainConfig reads storage on every call.
        PreferenceHelper.getInstance().putObject("DOMAIN_CONFIGURE", bean);
    }

    /**
     * 书架显示模式
     */
    public int getBookShelfLayoutMode() {
        return PreferenceHelper.getInstance().getInt("book_shelf_layout_mode", 0);
    }

    /**
     * 存储域名-IP关系
     */
    public void setDomainIp(String domain, String ip) {
        // The key is "DomainIp" followed by the domain, giving one entry per domain; getDomainIp
        // builds the same key.
        PreferenceHelper.getInstance().putString("DomainIp" + domain, ip);
    }

    public List<String> getChannels() {
        return PreferenceHelper.getInstance().getObject("CHANNELS", List.class);
    }

    /**
     * 域名的ip地址存在时是否过期
     */
    public void setDomainIpExpired(boolean expired) {
        // Shared across all domains, not kept per domain.
        PreferenceHelper.getInstance().putBoolean("domain_ip_expired", expired);
    }

    /**
     * 获取章节排列方式，默认 asc
     */
    public String getChapterSort() {

        return PreferenceHelper.getInstance().getString("CHAPTER_SORT", "asc");
    }

    /**
     * 是否初次进入APP
     */
    public void setFirstEnterApp(boolean first) {
        // Storing false switches getUmChannel to its device-channel fallback.
        PreferenceHelper.getInstance().putBoolean("FIRST_ENTER_APP", first);
    }

    /**
     * 获取全局配置
     */
    public ConfigInfoBean getGlobalConfig() {
        return PreferenceHelper.getInstance().getObject("GLOBAL_CONFIGURE", ConfigInfoBean.class);
    }

    /**
     * 设置推广用户首次进入
     */
    public void setPromotionFirstEnter(boolean promotionFirstEnter) {
        // Read by isPromotionFirstEnter, which defaults to true.
        PreferenceHelper.getInstance().putBoolean("PROMOTION_FIRST_ENTER", promotionFirstEnter);
    }
    
    public int getDnsCacheTimestamp() {
        return PreferenceHelper.getInstance().getInt("dns_cache_timestamp", 0);
    }

    public void setLastInterstitialTime(long time) {
        // Any non-zero value switches getInterstitialIntervalMillis to the normal interval.
        lastInterstitialTime = time;
    }

    /**
     * 获取域名配置
     */
    public DomainConfigBean getDomainConfig() {
        // Reads storage on each call, with no cached field.
        return PreferenceHelper.getInstance().getObject("DOMAIN_CONFIGURE", DomainConfigBean.class);
    }

    public void setInstallApp(boolean install) {
        PreferenceHelper.getInstance().putBoolean("is_install_app", install);
    }

    /**
     * 获取域名对应IP
     */
    public String getDomainIp(String domain) {
        // Must use the same domain text that was passed to setDomainIp, because the key is built
        // by plain concatenation.
        return PreferenceHelper.getInstance().readString("DomainIp" + domain);
    }

    /**
     * 设置是否显示会员提醒
     */
    public void setShowMemberReminder(boolean show) {
        PreferenceHelper.getInstance().putBoolean("IS_SHOW_MEMBER_REMINDER", show);
    }

    /**
     * 域名的ip地址存在时是否过期
     */
    public boolean isDomainIpExpired() {
        // Defaults to false when unset.
        return PreferenceHelper.getInstance().getBoolean("domain_ip_expired", false);
    }

    /**
     * @param time : 设置新版本提示时间
     */
    public void setNewVersionPromptTime(long time) {
        // getNewVersionPromptTime defaults to 0 when unset.
        PreferenceHelper.getInstance().putLong("new_version_prompt_time", time);
    }

    /**
     * 设置是否显示编辑信息提示
     */
    public void setEditInfoPrompt(boolean prompt) {
        // isEditInfoPrompt defaults to true until this stores false.
        PreferenceHelper.getInstance().putBoolean("EDIT_INFO_PROMPT", prompt);
    }

    public long getLastInterstitialTime() {
        // Returns 0 until setLastInterstitialTime runs in this process.
        return lastInterstitialTime;
    }

    /**
     * 设置官方信息读取时间
     */
    public void setOfficialMessageTime(long time) {
        // getOfficialMessageTime defaults to 0 when unset.
        PreferenceHelper.getInstance().putLong("OFFICIAL_MESSAGE_TIME", time);
    }

    public long getInterstitialIntervalMillis() {
        // Uses the first-show interval while no interstitial time is recorded (0), and the normal
        // interval after that.
        int interval = lastInterstitialTime == 0 ? getInstance().getAdConfig().getInterstitialAdFirstIntervalTime() :
                getInstance().getAdConfig().getInterstitialAdNormalIntervalTime();
        // Converts minutes to milliseconds using int arithmetic before widening to long: 3 gives 3
        // * 60 * 1000 = 180000. A value above 35791 would exceed the int range.
        return interval * 60 * 1000;
    }

    /**
     * 是否开启个性化推荐
     */
    public void setPersonalizedRecommendOpen(boolean open) {
        // Read by isPersonalizedRecommendOpen, which defaults to false.
        PreferenceHelper.getInstance().putBoolean("personalized_recommend_open", open);
    }

    /**
     * @return :获取新版本提示时间
     */
    public long getNewVersionPromptTime() {
        return PreferenceHelper.getInstance().getLong("new_version_prompt_time", 0);
    }

    /**
     * 设置是否为推广用户
     */
    public void setPromotionUser(boolean promotionUser) {
        // isPromotionUser defaults to false when unset.
        PreferenceHelper.getInstance().putBoolean("IS_PROMOTION_USER", promotionUser);
    }

    /**
     * @return ：是否显示编辑信息提示，默认true
     */
    public boolean isEditInfoPrompt() {
        return PreferenceHelper.getInstance().getBoolean("EDIT_INFO_PROMPT", true);
    }

    /**
     * 设置激励免广告的截止时间
     */
    public void setReadAdRewardFreeTime(long freeAdTime) {
        // isRewardFreeActive compares this with System.currentTimeMillis(), so it is an absolute
        // time in milliseconds.
        PreferenceHelper.getInstance().putLong("read_ad_reward_free_time", freeAdTime);
    }

    /**
     * 获取官方信息读取时间
     */
    public long getOfficialMessageTime() {
        return PreferenceHelper.getInstance().getLong("OFFICIAL_MESSAGE_TIME", 0);
    }

    /**
     * 获取激励免广告的截止时间
     */
    public long getReadAdRewardFreeTime() {
        // Defaults to 0, which makes isRewardFreeActive false.
        return PreferenceHelper.getInstance().getLong("read_ad_reward_free_time", 0);
    }

    /**
     * 设置免费阅读时长
     */
    public void setReadFreeTime(float freeTime) {
        // getReadFreeTime defaults to 0f when unset.
        PreferenceHelper.getInstance().putFloat("read_free_time", freeTime);
    }

    /**
     * 设置阅读时长
     */
    public void setReadTime(long time) {
        // getReadTime defaults to 0 when unset.
        PreferenceHelper.getInstance().putLong("read_time", time);
    }

    public float getReadFreeTime() {
        return PreferenceHelper.getInstance().getFloat("read_free_time", 0f);
    }

    /**
     * 设置阅读总时长
     */
    public void setReadTotalTime(float totalTime) {
        // getReadTotalTime defaults to 0f when unset.
        PreferenceHelper.getInstance().putFloat("read_total_time", totalTime);
    }

    public long getReadTime() {
        return PreferenceHelper.getInstance().getLong("read_time", 0);
    }

    public void setReadVideoAdTime(int time) {
        // getReadVideoAdTime defaults to 0 when unset.
        PreferenceHelper.getInstance().putInt("read_video_ad_time", time);
    }

    public float getReadTotalTime() {
        return PreferenceHelper.getInstance().getFloat("read_total_time", 0f);
    }

    public void updateRewardListenTime() {
        // The ad config's unlock time is multiplied by 60 before being added.
        long time = getInstance().getAdConfig().getTingUnlockTime() * 60;
        time += getRewardListenBookTime();
        // Adds to the stored total rather than replacing it: an unlock time of 30 with 600 stored
        // saves 30 * 60 + 600 = 2400.
        PreferenceHelper.getInstance().putLong("REWARD_LISTEN_BOOK_TIME", time);
    }

    public int getReadVideoAdTime() {
        return PreferenceHelper.getInstance().getInt("read_video_ad_time", 0);
    }

    public void setPermissionDialogTime(long showDialogTime) {
        // getPermissionDialogTime defaults to 0 when unset.
        PreferenceHelper.getInstance().putLong("SHOW_PERMISSION_DIALOG_TIME", showDialogTime);
    }

    public long getRewardListenBookTime() {
        // Starts at 0, so the first updateRewardListenTime stores just the unlock amount.
        return PreferenceHelper.getInstance().getLong("REWARD_LISTEN_BOOK_TIME", 0);
    }

    public void setReadAudioTempoIndex(int index) {
        // getReadAudioTempoIndex defaults to 1 when unset.
        PreferenceHelper.getInstance().putInt("read_audio_tempo_index", index);
    }

    public List<AdBean> getScreenVideoAds() {

        // Reads storage on every call and overwrites the field, so the result is whatever storage
        // yields, not the field's earlier value.
        screenVideoAds = PreferenceHelper.getInstance().getObject("SCREEN_VIDEO_AD_CONFIGURE", List.class);

        return screenVideoAds;
    }

    public void setSubSuite(String subSuite) {
        // getSubSuite defaults to "m" when unset.
        PreferenceHelper.getInstance().putString("SUBSUITE", subSuite);
    }
}
