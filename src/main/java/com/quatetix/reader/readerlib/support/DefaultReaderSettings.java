/*
 * Reader preferences backed by a private SharedPreferences file, with display colors derived from
 * the stored theme. Setters write through apply(), so reads in the same process see the new value
 * at once, and several setters also send a local broadcast so listening views can refresh. The
 * page-turn mode is cached in a field loaded at construction; the audio-read flag and top inset
 * live only in memory and reset with each instance. Theme 5 is the night theme: it maps to the
 * night color set and is never stored as the day theme.
 */
package com.quatetix.reader.readerlib.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;

import app.ui.util.DisplayUtils;
import app.ui.util.ViewUtils;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderClient;

import reader.api.ReaderSettings;

public class DefaultReaderSettings implements ReaderSettings {
    protected ReaderClient reader;
    protected final SharedPreferences prefs;
    protected final Context appContext;
    /**
     * Read from prefs in the constructor; may differ from the stored value while mode 5 is active,
     * since that mode is not persisted.
     */
    private int pageTurnMode;//当前翻页模式
    private boolean audioReadMode = false;//是否是有声阅读模式
    private int topInset;

    public DefaultReaderSettings(Context appContext) {
        // Keeps the application context, so the object can outlive the passed Activity context
        // without holding it.
        this.appContext = appContext.getApplicationContext();
        this.prefs = openPrefs(this.appContext);
        // Must follow openPrefs, since getPageTurnMode reads prefs.
        pageTurnMode = getPageTurnMode();
    }

    public SharedPreferences openPrefs(Context appContext) {
        // Public, so a subclass can point the settings at another preferences store; it runs
        // during construction.
        return appContext.getSharedPreferences("reader_lib_config_cache", Context.MODE_PRIVATE);
    }

    public ReaderClient getReader() {
        return reader;
    }

    private void sendBroadcast(Intent intent) {
        ViewUtils.sendLocalBroadcast(appContext, intent);
    }

    @Override
    public void setLineSpacingMode(int mode) {
        prefs.edit().putInt("reader_lib_line_spacing_mode", mode).apply();
        // Broadcast on every call, even when the mode is unchanged.
        sendBroadcast(new Intent("reader_lib_action_line_spacing_mode_changed"));
    }

    @Override
    public int getLineSpacingMode() {
        return prefs.getInt("reader_lib_line_spacing_mode", 1);
    }

    @Override
    public boolean isNightTheme() {
        return getTheme() == 5;
    }

    @Override
    public void setAudioReadTimingType(int type) {
        prefs.edit().putInt("Audio_read_timing_type", type).apply();
    }

    @Override
    public int getAudioReadTimingType() {
        return prefs.getInt("Audio_read_timing_type", 0);
    }

    @Override
    public int getScreenBrightness() {
        return prefs.getInt("key_screen_brightness", 100);
    }

    @Override
    public int getTitleTextSize() {
        // The default is 24 dp passed through dpToPx on each read, so it is computed rather than
        // stored until a size is set.
        return prefs.getInt("reader_lib_title_text_size", dpToPx(24));
    }

    @Override
    public int getParagraphTextSize() {
        return prefs.getInt("reader_lib_para_text_size", dpToPx(21));
    }

    @Override
    public void destroy() {
        reader = null;
    }

    @Override
    @Dimension
    public int getVerticalPadding() {
        return DisplayUtils.dpToPx(appContext, 30);
    }

    @Override
    public int getTopInset() {
        return topInset;
    }

    @Override
    @Dimension
    public int getHorizontalPadding() {
        return DisplayUtils.dpToPx(appContext, 15);
    }

    @Override
    @Dimension
    public int getPaddingBottom() {
        return DisplayUtils.dpToPx(appContext, 10);
    }

    @Override
    public void setScreenBrightness(int brightness) {
        prefs.edit().putInt("key_screen_brightness", brightness).apply();
    }

    @Override
    public void setEyeProtectOpen(boolean open) {
        // Writes and broadcasts only on an actual change, so repeated calls send nothing.
        if (isEyeProtectOpen() != open) {
            prefs
                    .edit()
                    .putBoolean("reader_lib_key_is_eye_protect_open", open)
                    .apply();
            sendBroadcast(new Intent("reader_lib_eye_protection_change"));
        }
    }

    @Override
    public void setVolumeTurnPage(boolean enable) {
        prefs.edit().putBoolean("shared_read_volume_turn_page", enable).apply();
    }

    @Override
    public void setBrightnessAuto(boolean auto) {
        prefs.edit().putBoolean("shared_read_is_brightness_auto", auto).apply();
    }

    @Override
    public boolean isBrightnessAuto() {
        return prefs.getBoolean("shared_read_is_brightness_auto", true);
    }

    @Override
    public void setIdeaVisible(boolean visible) {
        prefs.edit().putBoolean("shared_read_idea_visible", visible).apply();
        sendBroadcast(new Intent("reader_lib_idea_visible_changed"));
    }

    @Override
    public boolean isIdeaVisible() {
        return prefs.getBoolean("shared_read_idea_visible", true);
    }

    @Override
    public int getAutoReadSpeed() {
        return prefs.getInt("shared_read_auto_read_speed", 5);
    }

    @Override
    public void setAutoReadSpeed(int speed) {
        prefs.edit().putInt("shared_read_auto_read_speed", speed).apply();
    }

    @Override
    public int getFontColor() {
        // Themes 1 to 5 each have a text color; any other value falls back to theme 1's.
        int theme = getTheme();
        switch (theme) {
            case 1:
                return ContextCompat.getColor(appContext, R.color.read_text_color_1);
            case 2: {
                return ContextCompat.getColor(appContext, R.color.read_text_color_2);
            }
            case 3: {
                return ContextCompat.getColor(appContext, R.color.read_text_color_3);
            }
            case 4: {
                return ContextCompat.getColor(appContext, R.color.read_text_color_4);
            }
            case 5: {
                return ContextCompat.getColor(appContext, R.color.read_text_color_night);
            }
            default: {
                return ContextCompat.getColor(appContext, R.color.read_text_color_1);
            }
        }
    }

    @Override
    public void setTopInset(int inset) {
        // Memory only; PageRenderer adds it to the content and title tops in measurePage.
        topInset = inset;
    }

    @Override
    public boolean isVolumeTurnPage() {
        // Defaults to false, unlike brightness auto and idea visibility, which default to true.
        return prefs.getBoolean("shared_read_volume_turn_page", false);
    }

    @Override
    public boolean isDebugDraw() {
        // Always false here, so PageRenderer never draws its debug outlines with these settings.
        return false;
    }

    @Override
    public int getLevelCount() {
        return 5;
    }

    @Override
    public int getMaxLevel() {
        return 5;
    }

    @Override
    public int getAutoReadDuration(int speed) {
        // offset is 1.75 times the paragraph text size, e.g. 36 px gives 63.
        float offset = (float) (getParagraphTextSize() + getParagraphTextSize() * 0.75);
        // The speed term is piecewise: speed 2 gives 2*50025-16675 = 83375, speed 4 gives
        // 4*83375-116725 = 216775; it is then scaled by offset and DisplayUtils.scaleFor and
        // divided by the fixed constant before rounding.
        return Math.round((speed <= 3 ? speed * 50025 - 16675 : speed * 83375 - 116725) * 1.0F * offset
                * DisplayUtils.scaleFor(appContext, offset) / 4.418424E06F);
    }

    @Override
    public void setTheme(int theme) {
        int currentTheme;
        //保存日间主题
        SharedPreferences.Editor editor = prefs.edit();
        // Night theme 5 is not recorded as the day theme, so getDayTheme keeps the last non-night
        // choice, e.g. setting 3 then 5 leaves day theme 3.
        if (theme != 5)
            editor.putInt("reader_lib_reader_day_theme", theme);
        //切换主题
        currentTheme = getTheme();
        if (currentTheme != theme) {
            // Any day-theme value put above goes out in this same apply(); PageRenderer's receiver
            // reacts to the broadcast below by re-laying out and redrawing the current page.
            editor.putInt("reader_lib_theme", theme)
                    .apply();
            //提醒刷新View（View监听）
            sendBroadcast(new Intent("reader_lib_theme_changed"));
        }
    }

    @Override
    public int getTipColor() {
        int theme = getTheme();
        // Same 1 to 5 theme mapping as getFontColor, using tip colors; PageRenderer uses it for
        // the title and footer.
        switch (theme) {
            case 1:
                return ContextCompat.getColor(appContext, R.color.read_tip_color_1);
            case 2: {
                return ContextCompat.getColor(appContext, R.color.read_tip_color_2);
            }
            case 3: {
                return ContextCompat.getColor(appContext, R.color.read_tip_color_3);
            }
            case 4: {
                return ContextCompat.getColor(appContext, R.color.read_tip_color_4);
            }
            case 5: {
                return ContextCompat.getColor(appContext, R.color.read_tip_color_night);
            }
            default: {
                return ContextCompat.getColor(appContext, R.color.read_tip_color_1);
            }
        }
    }

    @Override
    public int getBackgroundColor() {
        Context context = appContext;
        int theme = getTheme();
        // Same mapping again for the page background, with theme 1 as the fallback.
        switch (theme) {
            case 1:
                return ContextCompat.getColor(context, R.color.read_bg_1);
            case 2: {
                return ContextCompat.getColor(context, R.color.read_bg_2);
            }
            case 3: {
                return ContextCompat.getColor(context, R.color.read_bg_3);
            }
            case 4: {
                return ContextCompat.getColor(context, R.color.read_bg_4);
            }
            case 5: {
                return ContextCompat.getColor(context, R.color.read_bg_night);
            }
            default: {
                return ContextCompat.getColor(context, R.color.read_bg_1);
            }
        }
    }

    @Override
    public void setParagraphTextSize(int size) {
        prefs.edit().putInt("reader_lib_para_text_size", size).apply();
    }

    @Override
    public void setAudioReadMode(boolean audioReadMode) {
        // Held only in memory; while true, isHeaderHidden reports false whatever the page-turn
        // mode.
        this.audioReadMode = audioReadMode;
    }

    @Override
    public void setTitleTextSize(int titleSize) {
        prefs.edit().putInt("reader_lib_title_text_size", titleSize).apply();
    }

    @Override
    public boolean isAudioReadMode() {
        return audioReadMode;
    }

    private int dpToPx(int dp) {
        return DisplayUtils.dpToPx(appContext, dp);
    }

    @Override
    public boolean isEyeProtectOpen() {
        String key = "reader_lib_key_is_eye_protect_open";
        return prefs.getBoolean(key, false);
    }

    @Override
    public boolean isHeaderHidden() {
        if (audioReadMode) {//有声阅读模式下始终为false
            return false;
        }
        // Modes 3 and 5 hide the title and footer; PageRenderer then insets content only
        // horizontally and skips both.
        return pageTurnMode == 3
                || pageTurnMode == 5;
    }

    @Override
    public void setAscend(boolean ascend) {
        prefs.edit().putBoolean("reader_lib_key_is_ascend", ascend).apply();
    }

    @Override
    public boolean isAscend() {
        return prefs.getBoolean("reader_lib_key_is_ascend", true);
    }

    @Override
    public boolean isAgreePush() {
        return prefs.getBoolean("shared_agree_push", false);
    }

    @Override
    public int getPageTurnMode() {
        // Reads prefs, not the cached field, so while mode 5 is active it returns the last
        // persisted mode (default 2).
        return prefs.getInt("reader_lib_page_turn_mode", 2);
    }

    @Override
    public int getTheme() {
        return prefs.getInt("reader_lib_theme", 1);
    }

    @Override
    public int getDayTheme() {
        return prefs.getInt("reader_lib_reader_day_theme", 1);
    }

    @Override
    public boolean isTransientPageTurnMode() {
        // Uses the cached field, because mode 5 is never stored.
        return pageTurnMode == 5;
    }

    @Override
    public void setAgreePush(boolean agree) {
        prefs.edit().putBoolean("shared_agree_push", agree).apply();
    }

    @Override
    public void setPageTurnMode(int pageTurnMode) {
        // A write happens only when the mode differs from the cached one. The field is updated
        // regardless, so switching 2 to 5 to 2 keeps 2 stored and writes it again on the way back.
        if (this.pageTurnMode != pageTurnMode && pageTurnMode != 5) {//模式5不保存
            prefs.edit().putInt("reader_lib_page_turn_mode", pageTurnMode).apply();
        }
        this.pageTurnMode = pageTurnMode;
    }

    @Override
    public void attach(ReaderClient reader) {
        this.reader = reader;
    }
}
