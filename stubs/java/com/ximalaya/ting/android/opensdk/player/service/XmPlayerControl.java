package com.ximalaya.ting.android.opensdk.player.service;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): a player of one audio URL, without a sound device. initAndPlay reads the audio's length
 * (in the background) and reports it prepared, or an error when it cannot be read; play then runs
 * it on the PlaybackClock, reporting start, progress and completion to the status listener.
 */
public class XmPlayerControl {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PlaybackClock clock;
    private IXmPlayerStatusListener listener;
    private boolean prepared;
    private boolean playWhenPrepared;
    private int generation;

    public XmPlayerControl(Context context) {
        clock = new PlaybackClock(new PlaybackClock.Listener() {
            @Override
            public void onProgress(int position, int duration) {
                if (listener != null) {
                    listener.onPlayProgress(position, duration);
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onSoundPlayComplete();
                }
            }
        });
    }

    public void setPlayerStatusListener(IXmPlayerStatusListener listener) {
        this.listener = listener;
    }

    /** Loads the URL to play from startMs. */
    public void initAndPlay(final String url, final int startMs) {
        clock.pause();
        prepared = false;
        playWhenPrepared = false;
        final int loading = ++generation;
        new Thread(() -> {
            int duration = -1;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url, new HashMap<String, String>());
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = ms == null ? -1 : Integer.parseInt(ms);
            } catch (RuntimeException e) {
                duration = -1;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing was opened
                }
            }
            final int length = duration;
            main.post(() -> prepared(loading, length, startMs));
        }, "XmPlayerControl").start();
    }

    private void prepared(int loading, int duration, int startMs) {
        if (loading != generation) {
            return;
        }
        if (duration < 0) {
            if (listener != null) {
                listener.onError(new XmPlayerException("the audio cannot be read"));
            }
            return;
        }
        clock.load(duration, startMs);
        prepared = true;
        if (listener != null) {
            listener.onSoundPrepared();
        }
        if (playWhenPrepared) {
            play();
        }
    }

    /** Starts playing, or as soon as the audio is prepared. */
    public void play() {
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        clock.start();
        if (listener != null) {
            listener.onPlayStart();
        }
    }

    public void stop() {
        playWhenPrepared = false;
        generation++;
        boolean wasPlaying = clock.isRunning();
        clock.pause();
        if (wasPlaying && listener != null) {
            listener.onPlayStop();
        }
    }

    public boolean isPlaying() {
        return clock.isRunning() || playWhenPrepared;
    }

    public int getCurrentPos() {
        return clock.getPosition();
    }

    public int getDuration() {
        return clock.getDuration();
    }
}
