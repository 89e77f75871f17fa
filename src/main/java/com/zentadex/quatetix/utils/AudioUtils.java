package com.zentadex.quatetix.utils;

import android.media.AudioManager;

/**
 * Mutes the music stream while the volume keys turn the reader's pages, and unmutes it after.
 */
public class AudioUtils {

    public static void mute(AudioManager audioManager) {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        }
    }

    public static void unmute(AudioManager audioManager) {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        }
    }
}
