/*
 * Holds the app-wide configuration payload: version info, sign-in data, a set of reminder
 * sections, floating entry images, a reading box, share links, a few counters and an ad settings
 * block. The outer class only keeps one reference per section, and each section is its own nested
 * holder. Every nested class implements Serializable alongside the outer one, so the tree can go
 * through Java serialization as long as the List and Map instances placed in it are serializable
 * too. Only AdConfigBean has field defaults and Gson key mappings. Every other field stays null, 0
 * or false until set.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConfigInfoBean implements Serializable {

    /**
     * Section references are all null until their setters run. Nothing here creates empty
     * sections, so readers must check each one.
     */
    private VersionBean version;
    private SignInfoBean sign_info;
    private DialogReminderBean dialog_reminder;
    private SealReminderBean seal_reminder;
    /**
     * The field is named read_ad while its type is ReadAdReminderBean, and the getter and setter
     * follow the field name.
     */
    private ReadAdReminderBean read_ad;
    /**
     * Reuses SealReminderBean, so ad_reminder and seal_reminder share the same shape of a single
     * info string. Changing that class changes both sections.
     */
    private SealReminderBean ad_reminder;
    private EmsReminderBean ems_reminder;
    private GuardReminderBean guard_reminder;
    private MemberReminderBean member_reminder;
    private PayReminderBean pay_reminder;
    private HomeFloatingBean home_floating;
    /**
     * Shares HomeFloatingBean with home_floating, so both floating entries carry the same pic_link
     * and pic_url pair.
     */
    private HomeFloatingBean my_floating;
    private MyReminderBean my_reminder;
    private ReadBoxBean read_box;
    /**
     * Kept as a plain string. Nothing in this class parses or compares it.
     */
    private String last_modified;
    /**
     * String-to-string map, null until set. This class enforces no particular set of keys.
     */
    private Map<String, String> share_link;
    /**
     * Both counters are primitive ints and read 0 when never set, which looks the same as an
     * explicit 0.
     */
    private int dns_cache;
    private int home_dialog_count;
    /**
     * Uses camelCase, unlike the snake_case fields around it. With no Gson naming policy the field
     * name itself is the key, so this spelling must match the payload.
     */
    private boolean showBlackWhiteMode;
    /**
     * Null until set even though AdConfigBean has defaults. Those defaults exist only once an
     * instance is created, so a payload without this section leaves the field null rather than
     * defaulted.
     */
    private AdConfigBean adConfig;


    /**
     * Returns the field directly and may return null; see the field note about defaults.
     */
    public AdConfigBean getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfigBean adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Plain pass-through of the int. No range is checked, so 0 or negative values come back as
     * stored.
     */
    public int getDns_cache() {
        return dns_cache;
    }

    public void setDns_cache(int dns_cache) {
        this.dns_cache = dns_cache;
    }

    public VersionBean getVersion() {
        return version;
    }

    public SignInfoBean getSign_info() {
        return sign_info;
    }

    public DialogReminderBean getDialog_reminder() {
        return dialog_reminder;
    }

    public SealReminderBean getSeal_reminder() {
        return seal_reminder;
    }

    public ReadAdReminderBean getRead_ad() {
        return read_ad;
    }

    public SealReminderBean getAd_reminder() {
        return ad_reminder;
    }

    public EmsReminderBean getEms_reminder() {
        return ems_reminder;
    }

    public GuardReminderBean getGuard_reminder() {
        return guard_reminder;
    }

    public MemberReminderBean getMember_reminder() {
        return member_reminder;
    }

    public PayReminderBean getPay_reminder() {
        return pay_reminder;
    }

    public HomeFloatingBean getHome_floating() {
        return home_floating;
    }

    public HomeFloatingBean getMy_floating() {
        return my_floating;
    }

    public MyReminderBean getMy_reminder() {
        return my_reminder;
    }

    public ReadBoxBean getRead_box() {
        return read_box;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public Map<String, String> getShare_link() {
        return share_link;
    }

    /**
     * Reads false when never set, since the field has no initializer.
     */
    public boolean isShowBlackWhiteMode() {
        return showBlackWhiteMode;
    }

    public void setShowBlackWhiteMode(boolean showBlackWhiteMode) {
        this.showBlackWhiteMode = showBlackWhiteMode;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public void setSign_info(SignInfoBean sign_info) {
        this.sign_info = sign_info;
    }

    public void setDialog_reminder(DialogReminderBean dialog_reminder) {
        this.dialog_reminder = dialog_reminder;
    }

    public void setSeal_reminder(SealReminderBean seal_reminder) {
        this.seal_reminder = seal_reminder;
    }

    public void setRead_ad(ReadAdReminderBean read_ad) {
        this.read_ad = read_ad;
    }

    public void setAd_reminder(SealReminderBean ad_reminder) {
        this.ad_reminder = ad_reminder;
    }

    public void setEms_reminder(EmsReminderBean ems_reminder) {
        this.ems_reminder = ems_reminder;
    }

    public void setGuard_reminder(GuardReminderBean guard_reminder) {
        this.guard_reminder = guard_reminder;
    }

    public void setMember_reminder(MemberReminderBean member_reminder) {
        this.member_reminder = member_reminder;
    }

    public void setPay_reminder(PayReminderBean pay_reminder) {
        this.pay_reminder = pay_reminder;
    }

    public void setHome_floating(HomeFloatingBean home_floating) {
        this.home_floating = home_floating;
    }

    public void setMy_floating(HomeFloatingBean my_floating) {
        this.my_floating = my_floating;
    }

    public void setMy_reminder(MyReminderBean my_reminder) {
        this.my_reminder = my_reminder;
    }

    public void setRead_box(ReadBoxBean read_box) {
        this.read_box = read_box;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setShare_link(Map<String, String> share_link) {
        this.share_link = share_link;
    }

    /**
     * Returns 0 when unset, like dns_cache.
     */
    public int getHome_dialog_count() {
        return home_dialog_count;
    }

    public void setHome_dialog_count(int home_dialog_count) {
        this.home_dialog_count = home_dialog_count;
    }


    /**
     * Version section made of seven plain strings. min_version and current_version are never
     * compared here, so any ordering of versions is up to the caller.
     */
    public static class VersionBean implements Serializable {

        private String name;
        private String min_version;
        private String current_version;
        private String direct_url;
        private String domain;
        private String share_url;
        private String platform;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getName() {
            return name;
        }

        public String getMin_version() {
            return min_version;
        }

        public String getCurrent_version() {
            return current_version;
        }

        public String getDirect_url() {
            return direct_url;
        }

        public String getDomain() {
            return domain;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMin_version(String min_version) {
            this.min_version = min_version;
        }

        public void setCurrent_version(String current_version) {
            this.current_version = current_version;
        }

        public void setDirect_url(String direct_url) {
            this.direct_url = direct_url;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }

    /**
     * Sign-in section with two strings, both null until set.
     */
    public static class SignInfoBean implements Serializable {

        private String award_info;
        private String zhui_img;

        public String getAward_info() {
            return award_info;
        }

        public String getZhui_img() {
            return zhui_img;
        }

        public void setAward_info(String award_info) {
            this.award_info = award_info;
        }

        public void setZhui_img(String zhui_img) {
            this.zhui_img = zhui_img;
        }
    }

    /**
     * Its only field is an int, not a boolean. It reads 0 when unset and its value range is not
     * checked.
     */
    public static class DialogReminderBean implements Serializable {

        private int is_show;

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }

    /**
     * One-string holder used for both seal_reminder and ad_reminder.
     */
    public static class SealReminderBean implements Serializable {

        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * page and video_free_seconds are unchecked ints that read 0 when unset. Negative values pass
     * through unchanged.
     */
    public static class ReadAdReminderBean implements Serializable {

        private int page;
        private int video_free_seconds;

        public int getPage() {
            return page;
        }

        public int getVideo_free_seconds() {
            return video_free_seconds;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setVideo_free_seconds(int video_free_seconds) {
            this.video_free_seconds = video_free_seconds;
        }
    }

    /**
     * Three independent int counters stored exactly as given. Nothing relates pay_count to
     * pay_amount.
     */
    public static class EmsReminderBean implements Serializable {

        private int pay_count;
        private int pay_amount;
        private int member_count;

        public int getPay_count() {
            return pay_count;
        }

        public int getPay_amount() {
            return pay_amount;
        }

        public int getMember_count() {
            return member_count;
        }

        public void setPay_count(int pay_count) {
            this.pay_count = pay_count;
        }

        public void setPay_amount(int pay_amount) {
            this.pay_amount = pay_amount;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }
    }

    /**
     * A banner image string paired with a banner url string, the same pair of fields that
     * PayReminderBean also carries.
     */
    public static class GuardReminderBean implements Serializable {

        private String banner_url;
        private String banner_img;

        public String getBanner_url() {
            return banner_url;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }
    }

    /**
     * Combines an int is_show with an info string. As in DialogReminderBean, the flag is an int
     * rather than a boolean.
     */
    public static class MemberReminderBean implements Serializable {

        private int is_show;
        private String info;

        public int getIs_show() {
            return is_show;
        }

        public String getInfo() {
            return info;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * Payment section: six display strings plus the options list. options is null until set and
     * keeps whatever order the setter received.
     */
    public static class PayReminderBean implements Serializable {

        private String banner_url;
        private String banner_img;
        private String vip_banner_img;
        private String buy_member_img;
        private String button_img;
        private String name;
        /**
         * The list is stored by reference, so a caller editing it after setOptions changes this
         * section.
         */
        private List<OptionsBean> options;

        public String getBanner_url() {
            return banner_url;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public String getVip_banner_img() {
            return vip_banner_img;
        }

        public String getBuy_member_img() {
            return buy_member_img;
        }

        public String getButton_img() {
            return button_img;
        }

        public String getName() {
            return name;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public void setVip_banner_img(String vip_banner_img) {
            this.vip_banner_img = vip_banner_img;
        }

        public void setBuy_member_img(String buy_member_img) {
            this.buy_member_img = buy_member_img;
        }

        public void setButton_img(String button_img) {
            this.button_img = button_img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * One purchase option. price, count and total are independent ints, and nothing here
         * recomputes total from price and count, so the payload's values are kept as they arrive.
         */
        public static class OptionsBean implements Serializable {

            private String label;
            private int price;
            private int count;
            private String hint;
            private int total;
            private String type;
            /**
             * type and code are free strings with no validation or fixed set of values in this
             * class.
             */
            private String code;

            public String getLabel() {
                return label;
            }

            public int getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            public String getHint() {
                return hint;
            }

            public int getTotal() {
                return total;
            }

            public String getType() {
                return type;
            }

            public String getCode() {
                return code;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }

    /**
     * An image and link pair, used for both the home_floating and my_floating entries.
     */
    public static class HomeFloatingBean implements Serializable {

        private String pic_link;
        private String pic_url;

        public String getPic_link() {
            return pic_link;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_link(String pic_link) {
            this.pic_link = pic_link;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }

    /**
     * Two plain strings, info and sign, both null until set.
     */
    public static class MyReminderBean implements Serializable {

        private String info;
        private String sign;

        public String getInfo() {
            return info;
        }

        public String getSign() {
            return sign;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * Reading box section: one image string plus two ints that read 0 when unset.
     */
    public static class ReadBoxBean implements Serializable {

        private String back_img;
        private int act_id;
        private int chapter_count;

        public String getBack_img() {
            return back_img;
        }

        public int getAct_id() {
            return act_id;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }
    }

    //广告配置类
    public static class AdConfigBean implements Serializable {
        /**
         * Every field in this class has an initializer, and the class has only the implicit no-arg
         * constructor. Gson builds it through that constructor, so any key missing from the
         * payload keeps the value written here. For example, a payload without
         * splash_interval_time still reads 30. The version string default is held as plain data
         * and is not compared with anything in this class.
         */
        private String ad_app_version = "3.8.0.6";
        /**
         * The first and normal interstitial intervals are separate fields with defaults 3 and 10.
         * Setting one does not change the other.
         */
        private int interstitial_ad_first_interval_time = 3;
        private int interstitial_ad_normal_interval_time = 10;
        private int splash_interval_time = 30;     //	APP从后台退出后再打开，间隔多少分钟后显示开屏广告（单位：分钟）
        /**
         * The field drops the is_ prefix so its accessor reads isShow_ad, while Gson still reads
         * and writes the key is_show_ad. The same pattern holds for show_cover_ad and
         * show_home_exit_ad.
         */
        @SerializedName("is_show_ad")
        private boolean show_ad = true;
        @SerializedName("is_show_cover_ad")
        private boolean show_cover_ad = true;
        private int read_middle_ad_start_index = 5;      //	阅读中插广告起始段落索引
        private int read_middle_ad_interval_page = 10;    //	阅读中插广告段落间隔
        private int read_end_ad_count_down_time = 3;    //	阅读页结束广告倒计时（秒）
        /**
         * Has the same default, 3, as read_end_ad_count_down_time, but the two are set
         * independently.
         */
        private int read_end_ad_interval_time = 3;
        @SerializedName("is_show_home_exit_ad")
        private boolean show_home_exit_ad = true;
        /**
         * A second pair of middle-ad settings kept next to start_index and interval_page, with its
         * own defaults of 50 and 8. This class stores both pairs and does not choose between them.
         */
        private int read_middle_ad_low_end_index = 50;
        private int read_middle_ad_low_interval_page = 8;
        private int read_end_ad_interval_chapter = 5;    //	章末广告间隔章节
        private int read_bottom_ad_interval_time = 45;   //	阅读页底部广告刷新秒数间隔时间（秒）
        private int read_reward_ad_free_time = 30;    //	阅读页激励广告关闭后的免广告时间
        /**
         * Two independent ints with defaults 3 and 30. Nothing here relates them.
         */
        private int ting_play_second = 3;
        private int ting_unlock_chapter = 30;

        /**
         * The horizontal and vertical paddings both read 0 unless the payload sets them.
         */
        private int read_middle_h_ad_padding = 0;
        private int read_middle_v_ad_padding = 0;

        /**
         * The intercept modes default to 1, not 0, so a payload that omits them ends up different
         * from one that sends 0.
         */
        private int read_middle_h_ad_intercept_mode = 1;
        private int read_middle_v_ad_intercept_mode = 1;

        /**
         * This cap and read_video_ad_max_show_time_of_day are separate fields with defaults 2 and
         * 5. Nothing here keeps one bounded by the other.
         */
        private int video_ad_max_show_time_of_day = 2;   //每天最多出现的视频广告数 默认2个。
        private int read_video_ad_max_show_time_of_day = 5;   //阅读页每天最多出现的视频广告数 默认5个。

        public int getVideo_ad_max_show_time_of_day() {
            return video_ad_max_show_time_of_day;
        }

        /**
         * Setters in this class store the value as given with no range check, so 0 or negative
         * counts pass through unchanged.
         */
        public void setVideo_ad_max_show_time_of_day(int video_ad_max_show_time_of_day) {
            this.video_ad_max_show_time_of_day = video_ad_max_show_time_of_day;
        }

        public int getRead_middle_h_ad_padding() {
            return read_middle_h_ad_padding;
        }

        public void setRead_middle_h_ad_padding(int read_middle_h_ad_padding) {
            this.read_middle_h_ad_padding = read_middle_h_ad_padding;
        }

        public int getRead_middle_v_ad_padding() {
            return read_middle_v_ad_padding;
        }

        public void setRead_middle_v_ad_padding(int read_middle_v_ad_padding) {
            this.read_middle_v_ad_padding = read_middle_v_ad_padding;
        }

        public int getRead_middle_h_ad_intercept_mode() {
            return read_middle_h_ad_intercept_mode;
        }

        public void setRead_middle_h_ad_intercept_mode(int read_middle_h_ad_intercept_mode) {
            this.read_middle_h_ad_intercept_mode = read_middle_h_ad_intercept_mode;
        }

        public int getRead_middle_v_ad_intercept_mode() {
            return read_middle_v_ad_intercept_mode;
        }

        public void setRead_middle_v_ad_intercept_mode(int read_middle_v_ad_intercept_mode) {
            this.read_middle_v_ad_intercept_mode = read_middle_v_ad_intercept_mode;
        }

        public String getAd_app_version() {
            return ad_app_version;
        }

        public void setAd_app_version(String ad_app_version) {
            this.ad_app_version = ad_app_version;
        }

        public int getInterstitial_ad_first_interval_time() {
            return interstitial_ad_first_interval_time;
        }

        public void setInterstitial_ad_first_interval_time(int interstitial_ad_first_interval_time) {
            this.interstitial_ad_first_interval_time = interstitial_ad_first_interval_time;
        }

        public int getInterstitial_ad_normal_interval_time() {
            return interstitial_ad_normal_interval_time;
        }

        public void setInterstitial_ad_normal_interval_time(int interstitial_ad_normal_interval_time) {
            this.interstitial_ad_normal_interval_time = interstitial_ad_normal_interval_time;
        }

        public int getSplash_interval_time() {
            return splash_interval_time;
        }

        public void setSplash_interval_time(int splash_interval_time) {
            this.splash_interval_time = splash_interval_time;
        }

        /**
         * Accessor for the payload key is_show_ad. It reads true unless something set it false.
         */
        public boolean isShow_ad() {
            return show_ad;
        }

        public void setShow_ad(boolean show_ad) {
            this.show_ad = show_ad;
        }

        /**
         * Accessor for the payload key is_show_cover_ad, with the same true default.
         */
        public boolean isShow_cover_ad() {
            return show_cover_ad;
        }

        public void setShow_cover_ad(boolean show_cover_ad) {
            this.show_cover_ad = show_cover_ad;
        }

        public int getRead_middle_ad_start_index() {
            return read_middle_ad_start_index;
        }

        public void setRead_middle_ad_start_index(int read_middle_ad_start_index) {
            this.read_middle_ad_start_index = read_middle_ad_start_index;
        }

        public int getRead_middle_ad_interval_page() {
            return read_middle_ad_interval_page;
        }

        public void setRead_middle_ad_interval_page(int read_middle_ad_interval_page) {
            this.read_middle_ad_interval_page = read_middle_ad_interval_page;
        }

        public int getRead_end_ad_count_down_time() {
            return read_end_ad_count_down_time;
        }

        public void setRead_end_ad_count_down_time(int read_end_ad_count_down_time) {
            this.read_end_ad_count_down_time = read_end_ad_count_down_time;
        }

        public int getRead_end_ad_interval_time() {
            return read_end_ad_interval_time;
        }

        public void setRead_end_ad_interval_time(int read_end_ad_interval_time) {
            this.read_end_ad_interval_time = read_end_ad_interval_time;
        }

        /**
         * Accessor for the payload key is_show_home_exit_ad, with the same true default.
         */
        public boolean isShow_home_exit_ad() {
            return show_home_exit_ad;
        }

        public void setShow_home_exit_ad(boolean show_home_exit_ad) {
            this.show_home_exit_ad = show_home_exit_ad;
        }

        public int getRead_middle_ad_low_end_index() {
            return read_middle_ad_low_end_index;
        }

        public void setRead_middle_ad_low_end_index(int read_middle_ad_low_end_index) {
            this.read_middle_ad_low_end_index = read_middle_ad_low_end_index;
        }

        public int getRead_middle_ad_low_interval_page() {
            return read_middle_ad_low_interval_page;
        }

        public void setRead_middle_ad_low_interval_page(int read_middle_ad_low_interval_page) {
            this.read_middle_ad_low_interval_page = read_middle_ad_low_interval_page;
        }

        public int getRead_end_ad_interval_chapter() {
            return read_end_ad_interval_chapter;
        }

        public void setRead_end_ad_interval_chapter(int read_end_ad_interval_chapter) {
            this.read_end_ad_interval_chapter = read_end_ad_interval_chapter;
        }

        public int getRead_bottom_ad_interval_time() {
            return read_bottom_ad_interval_time;
        }

        public void setRead_bottom_ad_interval_time(int read_bottom_ad_interval_time) {
            this.read_bottom_ad_interval_time = read_bottom_ad_interval_time;
        }

        public int getRead_reward_ad_free_time() {
            return read_reward_ad_free_time;
        }

        public void setRead_reward_ad_free_time(int read_reward_ad_free_time) {
            this.read_reward_ad_free_time = read_reward_ad_free_time;
        }

        public int getTing_play_second() {
            return ting_play_second;
        }

        public void setTing_play_second(int ting_play_second) {
            this.ting_play_second = ting_play_second;
        }

        public int getTing_unlock_chapter() {
            return ting_unlock_chapter;
        }

        public void setTing_unlock_chapter(int ting_unlock_chapter) {
            this.ting_unlock_chapter = ting_unlock_chapter;
        }

        /**
         * Returns the reading-page daily cap directly. It reads 5 when never set.
         */
        public int getRead_video_ad_max_show_time_of_day() {
            return read_video_ad_max_show_time_of_day;
        }

        public void setRead_video_ad_max_show_time_of_day(int read_video_ad_max_show_time_of_day) {
            this.read_video_ad_max_show_time_of_day = read_video_ad_max_show_time_of_day;
        }
    }

}
