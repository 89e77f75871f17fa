package reader.api;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;

public interface ReaderSettings extends ReaderComponent {

    void setNightMode(boolean nightMode);

    void setFontSize(int fontSize);

    void setBold(boolean pressed);

    boolean isBold();

    @Dimension
    int getPaddingTop();

    int getLineHeight();

    @Dimension
    int getPaddingBottom();

    boolean isShowHeader();

    @Dimension
    int getPaddingLeft();

    boolean isShowFooter();

    boolean isPageTurnAnimation();

    @Dimension
    int getPaddingRight();

    @ColorInt
    int getBackgroundColor();

    int getLineSpacing();

    void setLineSpacing(int lineSpacing);

    void setPaddingTop(@Dimension int paddingTop);

    int getMarginTop();

    void setShowHeader(boolean isChecked);

    boolean isFullScreen();

    int dpToPx(int i);

    int getMarginBottom();

    boolean isAutoPaging();

    int getScreenWidth();

    @Dimension
    int getMarginLeft();

    /**
     * Color setters carry no annotation but take the same packed ARGB int the getters return.
     */
    void setBackgroundColor(int color);

    boolean isAutoScroll();

    @Dimension
    int getMarginRight();

    void setPageTurnAnimationDuration(int i);

    boolean isVerticalScroll();

    int getPageHeight();

    void setShowFooter(boolean b);

    int getScreenHeight();

    boolean isNightMode();

    void setFullScreen(boolean fullScreen);

    void setScrollSpeed(int i);

    @ColorInt
    int getFontColor();

    boolean isKeepScreenOn();

    void setFontColor(int color);

    int getFontSize();

    @ColorInt
    int getPageBackgroundColor();

    void setTextPadding(@Dimension int padding);

    boolean isShowTitle();

    void setVerticalScroll(boolean vertical);

    int getPageTurnMode();

    void setAudioReadMode(boolean b);

    void setPageTurnMode(int pageTurnMode);
}
