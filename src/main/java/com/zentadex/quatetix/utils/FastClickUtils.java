package com.zentadex.quatetix.utils;

/**
 * The reader's check for a rapid repeat tap (see ClickUtils).
 */
public class FastClickUtils {

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }
}
