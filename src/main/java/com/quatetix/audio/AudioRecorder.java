/*
 * A single app-wide recorder drives a MediaRecorder together with a main-thread tick. startRecord
 * prepares it and schedules the tick every 100 ms. The tick reports the level and the countdown
 * and stops at the limit. stopRecord, release or the error listener tear the recorder down and
 * tell the listener how the recording ended.
 */
package com.quatetix.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Records the voice from the microphone into an AAC file in the output folder, at most the given
 * seconds (the last ten are counted down), reporting the input level as it goes. A recording under
 * a second is dropped as too short.
 */
public class AudioRecorder {

    /**
     * stopRecord drops any recording under this length: 999 ms is too short, and 1000 ms is kept.
     */
    private static final int MIN_RECORD_MS = 1000;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final int TICK_MS = 100;

    /**
     * Made on the first getInstance call and never cleared; release frees the microphone but keeps
     * this instance.
     */
    private static AudioRecorder sInstance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while a recording runs; startRecord, stopRecord and release check it to
     * ignore calls at the wrong time.
     */
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private int maxRecordSeconds = 60;
    private String outputDir;
    private AudioRecordListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            // Reaching the limit ends the recording through stopRecord, which keeps it just as a
            // user stop does.
            if (elapsed >= maxRecordSeconds * 1000L) {
                stopRecord();
                return;
            }
            if (listener != null) {
                // getMaxAmplitude gives the peak since its previous call, up to 32767, so this
                // reports 0 to 1 for each tick.
                listener.onVolumeChanged(recorder.getMaxAmplitude() / 32767f);
                // Seconds left, rounded up. With a 60 s limit, 50,000 ms elapsed leaves 10 and
                // starts the countdown, while 49,999 ms leaves 11 and does not.
                int left = (int) ((maxRecordSeconds * 1000L - elapsed + 999) / 1000);
                if (left <= COUNTDOWN_SECONDS) {
                    listener.onCountdown(left);
                }
            }
            main.postDelayed(this, TICK_MS);
        }
    };

    private AudioRecorder(Context context) {
        // The application context keeps this long-lived instance from holding an activity.
        this.context = context.getApplicationContext();
        outputDir = this.context.getCacheDir().getAbsolutePath();
    }

    public static synchronized AudioRecorder getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AudioRecorder(context);
        }
        return sInstance;
    }

    public void setMaxRecordSeconds(int seconds) {
        maxRecordSeconds = seconds;
    }

    public void setOutputDir(String dir) {
        outputDir = dir;
    }

    public void setRecordListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        if (listener != null) {
            listener.onPrepare();
        }
        new File(outputDir).mkdirs();
        file = new File(outputDir, System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setOnErrorListener((mr, what, extra) -> interrupted());
            // MediaRecorder needs the source, format, encoder and file set in this order before
            // prepare; otherwise it throws IllegalStateException, which the catch below handles.
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            file.delete();
            if (listener != null) {
                listener.onRecordError();
            }
            return;
        }
        // Timed from after start succeeds, so setup time counts toward neither the minimum nor the
        // limit.
        startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onRecordStart();
        }
        main.postDelayed(tick, TICK_MS);
    }

    /** Ends the recording and keeps it, unless it is too short. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        main.removeCallbacks(tick);
        long elapsed = System.currentTimeMillis() - startTime;
        boolean kept = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no valid audio was captured, for example right after start; the
            // file is then dropped as an error.
            kept = false;
        }
        recorder.release();
        recorder = null;
        if (listener == null) {
            if (!kept || elapsed < MIN_RECORD_MS) {
                file.delete();
            }
            return;
        }
        if (!kept) {
            file.delete();
            listener.onRecordError();
        } else if (elapsed < MIN_RECORD_MS) {
            file.delete();
            listener.onRecordTooShort();
        } else {
            // Whole seconds, truncated: 2,900 ms reports 2.
            listener.onRecordFinish(Uri.fromFile(file), (int) (elapsed / 1000));
        }
    }

    /** Lets the microphone go; a recording still running is dropped. */
    public void release() {
        if (recorder == null) {
            return;
        }
        main.removeCallbacks(tick);
        recorder.release();
        recorder = null;
        // The recording is abandoned without calling stop, so its file is deleted.
        file.delete();
        if (listener != null) {
            listener.onRecordCancel();
        }
    }

    private void interrupted() {
        main.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (listener != null) {
            listener.onRecordInterrupt();
        }
    }
}
