/*
 * Clickable text span that colors its text with the Highlight's pressed color while selected and
 * its normal color otherwise, and forwards clicks to the Highlight's listener. Callers record the
 * rectangles the span covers with addRect and hit-test touches with containsPoint. Press and
 * release go to Highlight hooks, which do nothing unless a subclass overrides them.
 */
package text.marking;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MarkingSpan extends ClickableSpan implements MarkingCallback {


    @NonNull
    private Highlight action;
    private boolean selected;
    /**
     * Rectangles only accumulate. containsPoint is true when any of them contains the point, and
     * false when the list is empty.
     */
    private List<RectF> rects = new ArrayList<>();
    private boolean pressed;

    public MarkingSpan(@NonNull Highlight action) {
        this.action = action;
    }


    @Override
    public int getTextColor() {
        // The color follows the selected flag, not the pressed flag set in onPress.
        return selected ? (action.getPressedColor()) : (action.getNormalColor());
    }

    @Override
    public void onRelease() {
        pressed = false;
        action.onRelease();
    }

    @Override
    public void onPress() {
        pressed = true;
        action.onPress();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * 记录 span 所占的矩形区域
     */
    public void addRect(float  left, float top, float right, float bottom) {
        rects.add(new RectF(left,top,right,bottom));
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    public boolean containsPoint(PointF point) {
        for (RectF rect : rects) {
            if (rect.contains(point.x, point.y)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onClick(@NonNull View widget) {
        // The Highlight's clickListener is called directly, so it must be non-null.
        action.clickListener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the text color is set; the underline and link color from ClickableSpan's own
        // updateDrawState are not applied.
        ds.setColor(getTextColor());
    }

    public static class Highlight {

        public String text;
        public int normalColor;
        public int pressedColor;
        public View.OnClickListener clickListener;


        public Highlight(String text, int normalColor, int pressedColor, View.OnClickListener clickListener) {
            super();
            this.text = text;
            this.normalColor = normalColor;
            this.pressedColor = pressedColor;
            this.clickListener = clickListener;
        }

        public void onRelease() {
        }

        public void onPress() {
        }

        public int getNormalColor() {
            return normalColor;
        }

        public int getPressedColor() {
            return pressedColor;
        }
    }
}
