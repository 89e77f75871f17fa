package com.ximalaya.ting.android.opensdk.player.service;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): plays one item of a known length without a sound device, on a timer on the main thread: each
 * second the position moves on by the tempo (1.5 plays 1.5 s), is reported, and at the end the
 * item is complete.
 */
final class PlaybackClock {

    interface Listener {
        void onProgress(int position, int duration);

        void onComplete();
    }

    private static final int TICK = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private final Runnable tick = this::tick;
    private int position;
    private int duration;
    private float tempo = 1f;
    private boolean running;

    PlaybackClock(Listener listener) {
        this.listener = listener;
    }

    void load(int durationMs, int startMs) {
        pause();
        duration = Math.max(durationMs, 0);
        position = Math.max(0, Math.min(startMs, duration));
    }

    void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, TICK);
        }
    }

    void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    void seek(int ms) {
        position = Math.max(0, Math.min(ms, duration));
        listener.onProgress(position, duration);
    }

    void setTempo(float tempo) {
        if (tempo > 0) {
            this.tempo = tempo;
        }
    }

    boolean isRunning() {
        return running;
    }

    int getPosition() {
        return position;
    }

    int getDuration() {
        return duration;
    }

    private void tick() {
        if (!running) {
            return;
        }
        position = Math.min(duration, position + Math.round(TICK * tempo));
        listener.onProgress(position, duration);
        if (position >= duration) {
            running = false;
            listener.onComplete();
        } else {
            handler.postDelayed(tick, TICK);
        }
    }
}
