/*
 * Stores reader preferences through PreferenceHelper under public string keys, with one lazily
 * created singleton. Page mode and page style are saved as enum ordinals and restored by indexing
 * values(), so reordering those enums changes which constant a stored number maps to. The int
 * constants name stored mode and paragraph numbers. Every getter supplies a default when its key
 * is unset.
 */
package app.session;

import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.ui.component.readview.page.PageStyle;
import com.zentadex.quatetix.utils.PreferenceHelper;

public class ReadSettings {
    /**
     * Public so that other code can read and write the same stored entries.
     */
    public static final String storyFirstReadKey = "shared_story_first_read";
    public static final String comicModeKey = "shared_read_comic_mode";
    public static final String comicBrightnessKey = "shared_read_comic_brightness";
    public static final String comicBrightnessAutoKey = "shared_read_comic_is_brightness_auto";
    /**
     * Stored page-mode numbers; getPageMode uses modeNone and modeSlide to remap a stored 4.
     */
    public static final int modeSimulation = 0;
    public static final int modeCover = 1;
    public static final int modeSlide = 2;
    public static final int modeScroll = 3;
    public static final int modeNone = 4;
    /**
     * Stored paragraph-mode numbers; getParagraphMode defaults to paragraphModeNormal.
     */
    public static final int paragraphModeNormal = 0;
    public static final int paragraphModeIndent = 1;
    public static final int paragraphModeAuto = 2;

    /**
     * Returned by getIntervalSize when nothing has been stored.
     */
    private static final int defaultIntervalSize = 12;

    public static final String bgKey = "shared_read_bg";
    public static final String brightnessKey = "shared_read_brightness";
    public static final String brightnessAutoKey = "shared_read_is_brightness_auto";
    public static final String textSizeKey = "shared_read_text_size";
    public static final String modeKey = "shared_read_mode";
    public static final String nightModeKey = "shared_night_mode";
    public static final String ideaVisibleKey = "shared_read_idea_visible";
    public static final String volumeTurnPageKey = "shared_read_volume_turn_page";
    public static final String intervalSizeKey = "shared_read_interval_size";
    public static final String paragraphModeKey = "shared_read_paragraph_mode";
    public static final String audioSpeedKey = "shared_read_audio_speed";
    public static final String audioSpeakerKey = "shared_read_audio_speaker";
    public static final String autoSpeedKey = "shared_read_auto_speed";
    public static final String fullScreenKey = "shared_read_full_screen";
    /**
     * The story screens keep their own night-mode and auto-speed keys, separate from the book
     * reader's.
     */
    public static final String storyNightModeKey = "shared_story_night_mode";
    public static final String storyAutoSpeedKey = "shared_story_auto_speed";
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile ReadSettings _instance;
    /**
     * Fetched once when the singleton is built, so every read and write here goes through that
     * helper.
     */
    private PreferenceHelper prefs = PreferenceHelper.getInstance();

    public static ReadSettings getInstance() {

        if (_instance == null) {

            // The second null check inside the lock stops two threads that both saw null from
            // building two instances.
            synchronized (ReadSettings.class) {

                if (_instance == null) {

                    _instance = new ReadSettings();
                }
            }
        }

        return _instance;
    }

    public void setNightMode(boolean isNightMode) {
        prefs.putBoolean(nightModeKey, isNightMode);
    }

    public void setPageMode(PageMode pageMode) {
        // Saves the ordinal, which getPageMode turns back into an enum by index.
        prefs.putInt(modeKey, pageMode.ordinal());
    }

    public void setPageStyle(PageStyle pageStyle) {
        // Saves the ordinal, which getPageStyle turns back into an enum by index.
        prefs.putInt(bgKey, pageStyle.ordinal());
    }

    public void setAudioSpeaker(String audioSpeaker) {
        prefs.putString(audioSpeakerKey, audioSpeaker);
    }

    public void setAudioSpeed(int speed) {
        // getAudioSpeed defaults to 5 when unset.
        prefs.putInt(audioSpeedKey, speed);
    }

    public void setAutoSpeed(int speed) {
        // Stored as an int, unlike the float story auto speed.
        prefs.putInt(autoSpeedKey, speed);
    }

    public void setComicBrightnessAuto(boolean auto) {
        prefs.putBoolean(comicBrightnessAutoKey, auto);
    }

    public void setComicBrightness(int brightness) {
        // getComicBrightness defaults to 100 when unset.
        prefs.putInt(comicBrightnessKey, brightness);
    }

    public void setComicMode(int comicMode) {
        // getComicMode defaults to 0 when unset.
        prefs.putInt(comicModeKey, comicMode);
    }

    public void setParagraphMode(int paragraphMode) {
        // Intended for the paragraphMode* numbers that getParagraphMode returns.
        prefs.putInt(paragraphModeKey, paragraphMode);
    }

    public void setStoryNightMode(boolean isNightMode) {
        prefs.putBoolean(storyNightModeKey, isNightMode);
    }

    public void setTextSize(int size) {
        // getTextSize defaults to 19 when unset.
        prefs.putInt(textSizeKey, size);
    }

    public void setVolumeTurnPage(boolean isOpen) {
        prefs.putBoolean(volumeTurnPageKey, isOpen);
    }

    public float getStoryAutoSpeed() {

        // Defaults to 15f; setStoryAutoSpeed writes the same key as a float.
        return prefs.getFloat(storyAutoSpeedKey, 15f);
    }

    public int getBrightness() {
        // Defaults to 100 when unset.
        return prefs.getInt(brightnessKey, 100);
    }

    public int getIntervalSize() {
        // Defaults to 12 through defaultIntervalSize.
        return prefs.getInt(intervalSizeKey, defaultIntervalSize);
    }

    public PageMode getPageMode() {

        // Defaults to the SIMULATION ordinal when nothing is stored.
        int mode = prefs.getInt(modeKey, PageMode.SIMULATION.ordinal());

        // 已存的 4 按 2 处理
        if (mode == modeNone) {
            // A stored 4 is read as 2, so PageMode.values()[2] is returned.
            mode = modeSlide;
        }

        // A stored number outside the range of values() throws ArrayIndexOutOfBoundsException.
        return PageMode.values()[mode];
    }

    public PageStyle getPageStyle() {
        // Defaults to the BG_0 ordinal; like page mode, a stored number outside the range of
        // values() throws.
        return PageStyle.values()[prefs.getInt(bgKey, PageStyle.BG_0.ordinal())];
    }

    public String getAudioSpeaker() {
        // Defaults to the speaker string "0".
        return prefs.getString(audioSpeakerKey, "0");
    }

    public int getAudioSpeed() {
        return prefs.getInt(audioSpeedKey, 5);
    }

    public int getAutoSpeed() {
        // Defaults to 5 when unset.
        return prefs.getInt(autoSpeedKey, 5);
    }

    public int getComicBrightness() {
        // Defaults to 100, the same as the book brightness.
        return prefs.getInt(comicBrightnessKey, 100);
    }

    public int getComicMode() {
        // Defaults to 0 when unset.
        return prefs.getInt(comicModeKey, 0);
    }

    public int getParagraphMode() {
        // Defaults to paragraphModeNormal (0).
        return prefs.getInt(paragraphModeKey, paragraphModeNormal);
    }

    public int getTextSize() {
        // Defaults to 19 when unset.
        return prefs.getInt(textSizeKey, 19);
    }

    public boolean isBrightnessAuto() {
        // Defaults to true, unlike comic brightness, which defaults to false.
        return prefs.getBoolean(brightnessAutoKey, true);
    }

    public boolean isStoryFirstRead() {
        // Stays true until setStoryFirstRead(false) is stored.
        return prefs.getBoolean(storyFirstReadKey, true);
    }

    public boolean isIdeaVisible() {
        // Defaults to true when unset.
        return prefs.getBoolean(ideaVisibleKey, true);
    }

    public boolean isNightMode() {
        // Defaults to false when unset.
        return prefs.getBoolean(nightModeKey, false);
    }

    public boolean isComicBrightnessAuto() {
        // Defaults to false, unlike book brightness, which defaults to true.
        return prefs.getBoolean(comicBrightnessAutoKey, false);
    }

    public boolean isStoryNightMode() {

        // Defaults to false and is independent of the book night-mode key.
        return prefs.getBoolean(storyNightModeKey, false);
    }

    public boolean isVolumeTurnPage() {
        // Defaults to false when unset.
        return prefs.getBoolean(volumeTurnPageKey, false);
    }

    public void setStoryAutoSpeed(float autoSpeed) {
        // Written as a float to match getStoryAutoSpeed.
        prefs.putFloat(storyAutoSpeedKey, autoSpeed);
    }

    public void setBrightnessAuto(boolean auto) {
        // Read by isBrightnessAuto, which defaults to true.
        prefs.putBoolean(brightnessAutoKey, auto);
    }

    public void setBrightness(int brightness) {
        // Read by getBrightness, which defaults to 100.
        prefs.putInt(brightnessKey, brightness);
    }

    public void setStoryFirstRead(boolean read) {
        // Read by isStoryFirstRead, which defaults to true.
        prefs.putBoolean(storyFirstReadKey, read);
    }

    public void setIdeaVisible(boolean visible) {
        // Read by isIdeaVisible, which defaults to true.
        prefs.putBoolean(ideaVisibleKey, visible);
    }

    public void setIntervalSize(int size) {
        // Read by getIntervalSize, which defaults to 12.
        prefs.putInt(intervalSizeKey, size);
    }
}
