/*
 * Draws a centered text label, 00:00 by default, flanked by ten mirrored rounded bars whose
 * heights come from a rolling list of levels. Callers push new amplitudes through addLevel and
 * change the label through setText. Both methods update shared state under the view's lock and
 * request a redraw with postInvalidate, and onDraw reads that state under the same lock.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.R;

import java.util.LinkedList;
import java.util.List;

public class LineWaveVoiceView extends View {

    private static final int MAX_COUNT = 100;
    private int waveColor;
    private float strokeWidth;
    private float textSize;
    private int textColor;
    private static final String DEFAULT_TEXT = "00:00";
    private String text = DEFAULT_TEXT;
    private Runnable task;
    private Paint paint;
    private Context context;
    boolean visible = false;
    private int defaultStrokeWidth = 9;

    private int minLevel = 2;
    private int maxLevel = 7;
    /**
     * These are ten starting heights, and the list must keep exactly ten entries because onDraw
     * reads indices 0 to 9.
     */
    private int[] defaultLevels = {minLevel,3, 4, 3, minLevel, minLevel, minLevel, minLevel, minLevel, minLevel};
    private LinkedList<Integer> history = new LinkedList<>();
    private RectF rightBar = new RectF();
    private RectF leftBar = new RectF();

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LineWaveVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.paint = new Paint();

        task = ()->{
            if (visible) {
                invalidate();
            }
        };

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        waveColor = array.getColor(0, Color.parseColor("#ff9c00"));
        // The defaults are raw pixels: bars 9 px wide and text 42 px high when the attributes are
        // absent.
        strokeWidth = array.getDimension(1, defaultStrokeWidth);
        textSize = array.getDimension(3, 14 * 3);
        textColor = array.getColor(2, Color.parseColor("#666666"));
        array.recycle();
        // levels is already non-null here because field initializers run before the constructor
        // body, wherever the field is declared.
        fillList(levels, defaultLevels);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the center point, and the text and every bar are positioned relative to it.
        int w = getWidth() / 2;
        int h = getHeight() / 2;

        // A stroke width of 0 draws the text as a hairline, and because the same Paint is shared,
        // the bar settings below are reapplied on every draw.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        final float textWidth = paint.measureText(text);
        // Subtracting the average of ascent and descent puts the vertical middle of the text on h.
        canvas.drawText(text,
                w - textWidth / 2,
                h - (paint.ascent() + paint.descent()) / 2.0f,
                paint);

        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);

        // Bars are mirrored on both sides of the centered text
        for (int i = 0; i < 10; i++) {

            // Each bar is strokeWidth wide, with a gap of strokeWidth between bars and one gap
            // from the text edge. With strokeWidth 9, bar i=1 spans 27 to 36 px past the text
            // edge, and a level of 5 makes it 45 px tall, centered on h.
            rightBar.left = w + textWidth / 2 + strokeWidth + i * 2 * strokeWidth;
            rightBar.top = h - levels.get(i) * strokeWidth / 2;
            rightBar.right = w + textWidth / 2 + 2 * strokeWidth + i * 2 * strokeWidth;
            rightBar.bottom = h + levels.get(i) * strokeWidth / 2;

            // The left bar mirrors the right one, so index 0, the newest level, sits next to the
            // text on both sides.
            leftBar.left = w - (textWidth / 2 + 2 * strokeWidth + i * 2 * strokeWidth);
            leftBar.top = h - levels.get(i) * strokeWidth / 2;
            leftBar.right = w - (textWidth / 2 + strokeWidth + i * 2 * strokeWidth);
            leftBar.bottom = h + levels.get(i) * strokeWidth / 2;


            canvas.drawRoundRect(rightBar, 6, 6, paint);
            canvas.drawRoundRect(leftBar, 6, 6, paint);
        }
    }

    public synchronized void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    LinkedList<Integer> levels = new LinkedList<>();

    // Pushes the newest level to the front and drops the oldest one
    public synchronized void addLevel(float rate) {
        // Maps rate to a bar level: rate 0 gives 2, rate 1 gives 7, and rate 0.5 gives 2 +
        // round(2.5) = 5. rate is not clamped.
        int targetLevel = minLevel + Math.round(rate * (maxLevel - 2));
        levels.add(0, targetLevel);
        // Removing the last entry keeps the list at ten entries, so the fixed loop in onDraw stays
        // in range.
        levels.removeLast();
        postInvalidate();
    }

    private void fillList(List<Integer> list, int[] levels) {
        list.clear();
        for (int i = 0; i < levels.length; i++) {
            list.add(levels[i]);
        }
    }
}
