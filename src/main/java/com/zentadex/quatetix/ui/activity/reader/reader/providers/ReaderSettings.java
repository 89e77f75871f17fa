/*
 * Holds one process-wide settings object built on the application context. It adds read-aloud
 * speaker and speed values stored in prefs and maps PageStyle to the parent's numeric theme. It
 * also reads the content rectangle from the reader's renderer.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.providers;

import android.content.Context;
import android.graphics.Rect;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.ui.component.readview.page.PageStyle;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.TtsManager;
import com.quatetix.reader.readerlib.support.DefaultReaderSettings;

public class ReaderSettings extends DefaultReaderSettings {
    /**
     * volatile, used with the second null check inside the lock, makes sure every thread sees a
     * fully built instance and that only one is created.
     */
    private static volatile ReaderSettings instance;

    private ReaderSettings(Context context) {
        super(context);
    }

    public static ReaderSettings getInstance() {
        if (instance == null) {
            synchronized (ReaderSettings.class) {
                if (instance == null) {
                    instance = new ReaderSettings(QuateTixApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 设置声音
     */
    public void setSpeaker(String speaker) {
        prefs.edit().putString("shared_read_audio_speaker", speaker).apply();
    }

    public void setSpeed(float speed) {
        prefs.edit().putFloat("shared_read_audio_speed", speed).apply();
    }

    public void setPageStyle(PageStyle pageStyle) {
        // The theme is stored one above the ordinal, so the first PageStyle is theme 1.
        setTheme(pageStyle.ordinal() + 1);
    }

    public Rect getContentRect() {
        if (reader != null) {
            // Assumes the reader's renderer is a PageLayoutConfig; the cast throws for any other
            // renderer.
            PageLayoutConfig layoutConfig = (PageLayoutConfig) reader.getPageRenderer();
            return layoutConfig.getContentRect();
        }
        LogUtils.warn("client has not ready.");
        // Before a reader is attached, callers get an empty Rect, with all edges 0.
        return new Rect();
    }

    public String getSpeaker() {
        return prefs.getString("shared_read_audio_speaker", "0");
    }

    public float getSpeed() {
        return prefs.getFloat("shared_read_audio_speed", 5f);
    }

    /**
     * A new chapter begins: read-aloud set to end with the chapter (timing type 1) stops.
     */
    public void onNewChapter() {
        if (isAudioReadMode() && getAudioReadTimingType() == 1) {
            TtsManager.getInstance().setListening(false);
        }
    }

    public PageStyle getPageStyle() {
        int pageStyle = getTheme();
        // Reverses setPageStyle, for example theme 2 becomes values()[1]; a theme below 1 or above
        // the number of styles throws.
        return PageStyle.values()[pageStyle - 1];
    }
}
