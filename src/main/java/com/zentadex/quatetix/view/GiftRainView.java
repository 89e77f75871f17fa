/*
 * Runs a timed catch game on a view: start() resets the count and schedules finish after
 * DURATION_MS, onDraw adds and moves packets on each frame while raining, and a finger down on a
 * packet removes and counts it. finish ends the rain through stop() before telling the listener,
 * and stop() cancels the pending finish, so a rain stopped early never reports.
 */
package com.zentadex.quatetix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A rain of red packets: for five seconds packets fall, a tap catches one; then the listener
 * hears how many were caught.
 */
public class GiftRainView extends View {
    private static final long DURATION_MS = 5000;

    public interface OnRainListener {
        void onRainFinished(int caught);
    }

    /**
     * Each packet is {x, y}, its top-left corner in view pixels.
     */
    private final List<float[]> packets = new ArrayList<>();
    private final Random random = new Random();
    private Bitmap image;
    private OnRainListener listener;
    private long startedAt;
    private boolean raining;
    private int caught;
    /**
     * Kept in one field so removeCallbacks cancels the same Runnable that postDelayed queued.
     */
    private final Runnable finisher = this::finish;

    public GiftRainView(Context context) {
        super(context);
    }

    public GiftRainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(int res) {
        image = BitmapFactory.decodeResource(getResources(), res);
    }

    public void setListener(OnRainListener listener) {
        this.listener = listener;
    }

    public void start() {
        packets.clear();
        caught = 0;
        startedAt = System.currentTimeMillis();
        raining = true;
        invalidate();
        // Dropping an earlier pending finish keeps a restart from ending five seconds after the
        // first start.
        removeCallbacks(finisher);
        postDelayed(finisher, DURATION_MS);
    }

    public void stop() {
        removeCallbacks(finisher);
        raining = false;
        packets.clear();
        invalidate();
    }

    private void finish() {
        if (raining) {
            stop();
            if (listener != null) {
                listener.onRainFinished(caught);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!raining || image == null || getWidth() == 0) {
            return;
        }
        // At most eight packets at once; a new one starts just above the top at a random x that
        // keeps it inside the width, with bound 1 when the image is wider than the view.
        if (packets.size() < 8) {
            packets.add(new float[]{random.nextInt(Math.max(1, getWidth() - image.getWidth())), -image.getHeight()});
        }
        for (float[] p : packets) {
            // Packets fall 12 pixels per drawn frame, so their speed follows the frame rate.
            p[1] += 12;
            canvas.drawBitmap(image, p[0], p[1], null);
        }
        // Packets wholly below the bottom edge are dropped, making room for new ones.
        packets.removeIf(p -> p[1] > getHeight());
        // Asks for the next frame, which keeps the rain moving until raining is cleared.
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && raining && image != null) {
            for (float[] p : packets) {
                if (event.getX() >= p[0] && event.getX() <= p[0] + image.getWidth()
                        && event.getY() >= p[1] && event.getY() <= p[1] + image.getHeight()) {
                    // Returning right after the removal stops the loop over the changed list; one
                    // tap catches at most one packet.
                    packets.remove(p);
                    caught++;
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
