/*
 * Declares reader preferences as a reader component, covering theme, colors, text sizes, padding
 * and inset, line spacing, brightness, page turning, auto and audio reading, and flags such as
 * push consent and debug drawing. Some values, such as the colors and paddings, have getters but
 * no setters.
 */
package reader.api;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;

public interface ReaderSettings extends ReaderComponent {

    void setEyeProtectOpen(boolean open);

    void setParagraphTextSize(int size);

    void setBrightnessAuto(boolean auto);

    boolean isBrightnessAuto();

    @Dimension
    int getHorizontalPadding();

    int getTheme();

    @Dimension
    int getPaddingBottom();

    boolean isHeaderHidden();

    @Dimension
    int getVerticalPadding();

    boolean isIdeaVisible();

    boolean isVolumeTurnPage();

    @Dimension
    int getTopInset();

    @ColorInt
    int getBackgroundColor();

    int getLineSpacingMode();

    void setLineSpacingMode(int mode);

    void setScreenBrightness(int brightness);

    int getScreenBrightness();

    void setIdeaVisible(boolean visible);

    boolean isDebugDraw();

    /**
     * Takes the speed as an argument, so a duration can be queried for any speed, not just the one
     * getAutoReadSpeed returns.
     */
    int getAutoReadDuration(int speed);

    int getAudioReadTimingType();

    boolean isAgreePush();

    int getAutoReadSpeed();

    @Dimension
    int getTitleTextSize();

    /**
     * Themes 1 to 4 are the day backgrounds, 5 is the night theme.
     */
    void setTheme(int theme);

    boolean isAudioReadMode();

    @Dimension
    int getParagraphTextSize();

    void setTopInset(int inset);

    boolean isAscend();

    int getLevelCount();

    void setVolumeTurnPage(boolean enable);

    int getMaxLevel();

    boolean isTransientPageTurnMode();

    void setAgreePush(boolean agree);

    void setAutoReadSpeed(int speed);

    @ColorInt
    int getFontColor();

    boolean isNightTheme();

    void setAudioReadTimingType(int type);

    int getDayTheme();

    @ColorInt
    int getTipColor();

    void setTitleTextSize(int titleSize);

    boolean isEyeProtectOpen();

    void setAscend(boolean ascend);

    int getPageTurnMode();

    void setAudioReadMode(boolean b);

    void setPageTurnMode(int pageTurnMode);
}
