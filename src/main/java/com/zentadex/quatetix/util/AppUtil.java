/*
 * Forwards sizes and the version name to DisplayUtils, so both classes give the same numbers, and
 * mutes or unmutes the system sound stream on the AudioManager passed in.
 */
package com.zentadex.quatetix.util;

import android.content.Context;
import android.media.AudioManager;

/** Screen sizes and the version for the earlier screens (DisplayUtils), and the page-turn sound switch. */
public class AppUtil {

    public static int dip2px(Context context, float dp) {
        return DisplayUtils.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    public static String getVersionName(Context context, boolean unused) {
        return DisplayUtils.getVersionName(context, unused);
    }

    /**
     * Mutes STREAM_SYSTEM only, so media and other streams keep their volume; switchAudioOn undoes
     * it.
     */
    public static void switchAudioOff(AudioManager audioManager) {
        audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
    }

    public static void switchAudioOn(AudioManager audioManager) {
        audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
    }
}
