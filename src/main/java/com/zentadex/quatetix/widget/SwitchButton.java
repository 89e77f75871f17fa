/*
 * An on/off switch drawn as a pill with a white knob at one end. A tap turns it directly when no
 * listener is set. Otherwise the tap is handed to the listener's onStateOn or onStateOff,
 * depending on the current state. The default versions of those methods turn the switch with
 * toggleSwitch and then call onOpened or onClosed, so a listener that overrides them decides
 * whether, and when, the switch turns. setOpened and toggleSwitch only change the state and
 * redraw; neither calls the listener.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch. A tap asks the listener to turn it on (onStateOn) or off (onStateOff); the
 * listener turns it with toggleSwitch, or, by default, the switch turns and then tells onOpened or
 * onClosed. Without a listener a tap just turns it. setOpened only shows a state.
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    /**
     * A listener that overrides onStateOn or onStateOff must call toggleSwitch itself for the
     * switch to change; the onOpened and onClosed hooks then only run if it calls them too.
     */
    public interface OnStateChangedListener {
        default void onStateOn(SwitchButton switchButton) {
            switchButton.toggleSwitch(true);
            onOpened(switchButton);
        }

        default void onStateOff(SwitchButton switchButton) {
            switchButton.toggleSwitch(false);
            onClosed(switchButton);
        }

        default void onOpened(SwitchButton switchButton) {
        }

        default void onClosed(SwitchButton switchButton) {
        }
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable from the start, so it can be clicked and is seen as a control.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Changes only the displayed state; the listener is not called.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.onStateOff(this);
        } else {
            listener.onStateOn(this);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting counts as a tap, and only while the view is enabled. Returning
        // isEnabled keeps the gesture coming to an enabled switch and declines it when disabled.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            return performClick();
        }
        return isEnabled();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is a pill with corner radius h / 2. The knob is centred h / 2 from the left or
        // right end, with a radius 2 dp smaller, which leaves a rim around it.
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(opened ? Color.rgb(0xFF, 0x6A, 0x3D) : Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - 2 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(opened ? getWidth() - h / 2 : h / 2, h / 2, r, paint);
    }
}
