/*
 * Character style that leaves the text paint unchanged and reports white text plus a background
 * color. The background is the provider's getTextColor, or a fixed color passed through
 * ViewUtils.withAlpha with 0.16 when no provider was given.
 */
package text.marking;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import app.ui.util.ViewUtils;

import com.quatetix.reader.readerlib.marking.MarkingHelper;

/**
 * 标记文字的样式
 */
public class MarkingStyle extends CharacterStyle implements MarkingCallback {

    private Context context;
    private MarkingHelper.MarkingStyle styleProvider;

    public MarkingStyle(Context context, MarkingHelper.MarkingStyle provider) {
        super();
        this.context = context;
        this.styleProvider = provider;
    }

    /**
     * Drawing is left as is; the colors reach callers only through the MarkingCallback methods.
     */
    @Override
    public void updateDrawState(TextPaint tp) {

    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPress() {

    }

    @Override
    public int getBackgroundColor() {
        return styleProvider == null ? ViewUtils.withAlpha(Color.parseColor("#1882e8"), 0.16f) : styleProvider.getTextColor();
    }
}
