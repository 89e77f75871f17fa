/*
 * Every accessor goes through prefs(), which opens the same private preferences file, so all
 * values share one store and one key namespace. String values pass through get() and put(): a
 * missing key reads as an empty string and a null write is stored as an empty string, so callers
 * test for emptiness rather than null. Numbers and flags are read and written directly, each with
 * its own default. Writes use apply(), so a read made right after sees the new value in memory
 * while the disk write finishes later.
 */
package com.zentadex.quatetix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The earlier version's stored settings (one SharedPreferences file): the signed-in user (auth
 * code, id, the user JSON), the reading channel ("m" boys, "c" the default), the cached replies
 * the screens show before the network answers (theme, update, tags, lists), and small flags.
 * Some values are read under two names (token / auth code, user info / user JSON, theme / theme
 * JSON): each pair is one stored value.
 */
public class UserPrefs {
    /**
     * All keys live in this one file; renaming it would make every stored setting read as its
     * default.
     */
    private static final String FILE = "quatetix_user_prefs";

    /**
     * Called on every access; Android keeps one SharedPreferences instance per file name, so
     * repeated calls share that instance.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static String get(Context context, String key) {
        // Because the default is an empty string, an unset key and one stored as null or empty
        // look the same to callers.
        return prefs(context).getString(key, "");
    }

    static void put(Context context, String key, String value) {
        // Null is stored as an empty string. apply() writes in the background and reports no
        // failure.
        prefs(context).edit().putString(key, value == null ? "" : value).apply();
    }

    public static String getAuthCode(Context context) {
        return get(context, "auth_code");
    }

    public static void setAuthCode(Context context, String authCode) {
        put(context, "auth_code", authCode);
    }

    public static String getToken(Context context) {
        // Reads the same auth_code key; there is no separate token entry.
        return getAuthCode(context);
    }

    public static String getUserId(Context context) {
        return get(context, "user_id");
    }

    public static void setUserId(Context context, String userId) {
        put(context, "user_id", userId);
    }

    /** The signed-in user as JSON (entity.User), empty when signed out. */
    public static String getUserJson(Context context) {
        return get(context, "user_json");
    }

    public static void setUserJson(Context context, String json) {
        // Storing an empty string makes isAuthor return false without parsing.
        put(context, "user_json", json);
    }

    public static String getUserInfo(Context context) {
        return getUserJson(context);
    }

    /** Whether the signed-in user is an author (the user JSON's is_author is "1"). */
    public static boolean isAuthor(Context context) {
        String json = getUserJson(context);
        // An empty value (signed out) counts as not an author, and nothing is parsed.
        if (StringUtils.isEmpty(json)) {
            return false;
        }
        // For stored text {"is_author":"1"} the result is true; any other value, or a missing
        // field, gives false.
        JSONObject user = JSON.parseObject(json);
        return user != null && "1".equals(user.getString("is_author"));
    }

    public static String getChannel(Context context) {
        String channel = get(context, "channel");
        // An unset or empty channel falls back to "c", so setChannel(null) also makes this return
        // "c".
        return StringUtils.isEmpty(channel) ? "c" : channel;
    }

    public static void setChannel(Context context, String channel) {
        put(context, "channel", channel);
    }

    public static String getSubsite(Context context) {
        // Reads the same stored value as getChannel.
        return getChannel(context);
    }

    public static String getSkinType(Context context) {
        // Empty until something writes skin_type; this class has no setter for it.
        return get(context, "skin_type");
    }

    public static String getThemeJson(Context context) {
        return get(context, "theme_json");
    }

    public static void setThemeJson(Context context, String json) {
        put(context, "theme_json", json);
    }

    public static String getTheme(Context context) {
        return getThemeJson(context);
    }

    public static String getUpdateJson(Context context) {
        return get(context, "update_json");
    }

    public static void setUpdateJson(Context context, String json) {
        put(context, "update_json", json);
    }

    public static String getConfigJson(Context context) {
        return get(context, "config_json");
    }

    public static void setConfigJson(Context context, String json) {
        put(context, "config_json", json);
    }

    public static String getTagsCache(Context context) {
        // tags_cache and work_tags_cache are separate keys: setCachedTags writes only
        // work_tags_cache, so this getter does not see those writes.
        return get(context, "tags_cache");
    }

    public static String getCachedTags(Context context) {
        return get(context, "work_tags_cache");
    }

    public static void setCachedTags(Context context, String json) {
        put(context, "work_tags_cache", json);
    }

    public static String getRenqiCache(Context context) {
        // Empty until something writes renqi_cache; this class has no setter for it.
        return get(context, "renqi_cache");
    }

    /** The find pages' last lists (BookStoreInfo JSON) shown when the network fails: rewards, digs, finished works, recommended. */
    public static String getDashangJson(Context context) {
        return get(context, "dashang_json");
    }

    public static void setDashangJson(Context context, String json) {
        put(context, "dashang_json", json);
    }

    public static String getWaJson(Context context) {
        return get(context, "wa_json");
    }

    public static void setWaJson(Context context, String json) {
        put(context, "wa_json", json);
    }

    public static String getPtworkJson(Context context) {
        return get(context, "ptwork_json");
    }

    public static void setPtworkJson(Context context, String json) {
        put(context, "ptwork_json", json);
    }

    public static String getRecommendJson(Context context) {
        return get(context, "recommend_json");
    }

    public static void setRecommendJson(Context context, String json) {
        put(context, "recommend_json", json);
    }

    public static String getClassifyCache(Context context) {
        return get(context, "classify_cache");
    }

    public static void setClassifyCache(Context context, String json) {
        put(context, "classify_cache", json);
    }

    public static String getClassesCache(Context context) {
        // Reads the same classify_cache key as getClassifyCache.
        return getClassifyCache(context);
    }

    public static String getFollowCache(Context context) {
        return get(context, "follow_cache");
    }

    public static void setFollowCache(Context context, String json) {
        put(context, "follow_cache", json);
    }

    public static String getAddress(Context context) {
        return get(context, "address");
    }

    public static void setAddress(Context context, String address) {
        put(context, "address", address);
    }

    public static int getSignDays(Context context) {
        // Returns 0 days when nothing has been stored.
        return prefs(context).getInt("sign_days", 0);
    }

    public static void setSignDays(Context context, int days) {
        prefs(context).edit().putInt("sign_days", days).apply();
    }

    public static String getLastClaimDate(Context context) {
        // Empty until first set; the date format is whatever the caller passed in.
        return get(context, "last_claim_date");
    }

    public static void setLastClaimDate(Context context, String date) {
        put(context, "last_claim_date", date);
    }

    public static long getLastPauseTime(Context context) {
        // 0 means no pause has been recorded; the value is stored as a long in the caller's units.
        return prefs(context).getLong("last_pause_time", 0);
    }

    public static void setLastPauseTime(Context context, long time) {
        prefs(context).edit().putLong("last_pause_time", time).apply();
    }

    /** The profile screen's first-visit warning, shown until setWarnShown(false). */
    public static boolean shouldShowWarn(Context context) {
        // The flag means "still show" and defaults to true; setWarnShown stores its argument as
        // given, so setWarnShown(true) turns the warning back on.
        return prefs(context).getBoolean("show_warn", true);
    }

    public static void setWarnShown(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_warn", show).apply();
    }

    public static boolean isChapterWarnEnabled(Context context) {
        // Enabled by default until setChapterWarnEnabled(false) is called.
        return prefs(context).getBoolean("chapter_warn", true);
    }

    public static void setChapterWarnEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("chapter_warn", enabled).apply();
    }

    public static boolean isShowBadges(Context context) {
        // Badges default to shown and right alignment to off; this class has no setter for either
        // key.
        return prefs(context).getBoolean("show_badges", true);
    }

    public static boolean isAlignRight(Context context) {
        return prefs(context).getBoolean("align_right", false);
    }

    // ---- the reader's settings (ReadBookActivity)

    public static boolean isVolumeKeyPaging(Context context) {
        // Volume-key paging is on unless the flag has been stored as false.
        return prefs(context).getBoolean("volume_key_paging", true);
    }

    /** 0 pages turned sideways, 1 the chapter in one scroll. */
    public static int getReadMode(Context context) {
        // Defaults to 0, the sideways pages.
        return prefs(context).getInt("read_mode", 0);
    }

    public static void setReadMode(Context context, int mode) {
        prefs(context).edit().putInt("read_mode", mode).apply();
    }

    /** The screen's brightness (0-100) the user set in the reader; empty before. */
    public static String getBrightness(Context context) {
        // Stored as text rather than an int, so an empty string keeps "never set" apart from a
        // stored 0.
        return get(context, "brightness");
    }

    public static void setBrightness(Context context, String brightness) {
        put(context, "brightness", brightness);
    }

    /** The reader's text size in dp. */
    public static int getFontSize(Context context) {
        // 18 dp until a size has been stored.
        return prefs(context).getInt("font_size", 18);
    }

    public static void setFontSize(Context context, int size) {
        prefs(context).edit().putInt("font_size", size).apply();
    }

    /** 1 day, 2 night. */
    public static int getDayNightMode(Context context) {
        // Day (1) when nothing has been stored.
        return prefs(context).getInt("day_night", 1);
    }

    public static void setDayNightMode(Context context, int mode) {
        prefs(context).edit().putInt("day_night", mode).apply();
    }

    public static boolean isDanmuEnabled(Context context) {
        // Danmu is off by default.
        return prefs(context).getBoolean("danmu", false);
    }

    public static void setDanmuEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("danmu", enabled).apply();
    }

    /** The day background: 0 white, 1 yellow, 2 green. */
    public static int getColorIndex(Context context) {
        // Yellow (1) when nothing has been stored.
        return prefs(context).getInt("color_index", 1);
    }

    public static void setColorIndex(Context context, int index) {
        prefs(context).edit().putInt("color_index", index).apply();
    }

    /** The chapter and page the reader left (entity.Chapter as JSON). */
    public static void setLastChapter(Context context, String json) {
        // Write-only in this class: there is no getter for last_chapter here.
        put(context, "last_chapter", json);
    }

    /** The catalog of the book read last (entity.Chapter list as JSON). */
    public static void setCatalogJson(Context context, String json) {
        // Write-only in this class: there is no getter for catalog_json here.
        put(context, "catalog_json", json);
    }
}
