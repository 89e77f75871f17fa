package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A round button with a progress ring: the record button, whose ring fills while recording
 * (progress of max) and whose centre turns red while it is selected.
 */
public class RoundProgressButton extends RoundProgressBar {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundProgressButton(Context context) {
        this(context, null);
    }

    public RoundProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        track.setStrokeWidth(stroke);
        track.setColor(Color.TRANSPARENT);
        arc.setStrokeWidth(stroke);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth() / 2;
        fill.setColor(!isEnabled() ? Color.LTGRAY : isSelected() ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0xFF, 0x6A, 0x3D));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - 3 * inset, fill);
        super.onDraw(canvas);
    }
}
