package com.zentadex.quatetix.util;

import android.content.Context;

/**
 * The settings screen's and the search screen's names for the stored settings of UserPrefs (the
 * same file): sign-out clears the user's values through it, and it keeps the reading switches.
 */
public class PreferenceUtil extends UserPrefs {

    public static void setToken(Context context, String token) {
        setAuthCode(context, token);
    }

    /** Signing out (false) clears the stored user. */
    public static void setLoggedIn(Context context, boolean loggedIn) {
        if (!loggedIn) {
            setUserJson(context, "");
        }
    }

    public static void setUserName(Context context, String name) {
        put(context, "user_name", name);
    }

    public static void setNickname(Context context, String nickname) {
        put(context, "nickname", nickname);
    }

    public static void setAvatar(Context context, String avatar) {
        put(context, "avatar", avatar);
    }

    public static void setPhone(Context context, String phone) {
        put(context, "phone", phone);
    }

    public static void setVip(Context context, boolean vip) {
        prefs(context).edit().putBoolean("vip", vip).apply();
    }

    /** The hot search words' reply (SearchWordInfo JSON) cached by the search screen. */
    public static String getHotSearchWords(Context context) {
        return get(context, "hot_search_words");
    }

    public static void setHotSearchWords(Context context, String json) {
        put(context, "hot_search_words", json);
    }

    public static boolean isKeyTurnEnabled(Context context) {
        return prefs(context).getBoolean("key_turn", false);
    }

    public static void setKeyTurnEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("key_turn", enabled).apply();
    }

    public static boolean isReceiveEnabled(Context context) {
        return prefs(context).getBoolean("receive", true);
    }

    public static void setReceiveEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("receive", enabled).apply();
    }

    /** The night-mode switch: 1 on, 0 off. */
    public static int getSwitchState(Context context) {
        return prefs(context).getInt("switch_state", 0);
    }

    public static void setSwitchState(Context context, int state) {
        prefs(context).edit().putInt("switch_state", state).apply();
    }
}
