package com.quatetix.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records the microphone to an AAC file in the output directory, for at most the set number of
 * seconds (it stops itself then), reporting the volume and the last ten seconds to its listener.
 * A recording shorter than a second is dropped as too short.
 */
public class AudioRecorder {

    private static final int MIN_RECORD_MILLIS = 1000;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final int TICK_MILLIS = 100;

    private static AudioRecorder instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int maxRecordSeconds = 60;
    private String outputDir;
    private AudioRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            int left = maxRecordSeconds - (int) (elapsed / 1000);
            if (left <= 0) {
                stopRecord();
                return;
            }
            if (listener != null) {
                listener.onVolumeChanged(recorder.getMaxAmplitude() / 32768f);
                if (left <= COUNTDOWN_SECONDS) {
                    listener.onCountdown(left);
                }
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    private AudioRecorder() {
    }

    public static synchronized AudioRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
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
        file = new File(outputDir, System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            file.delete();
            if (listener != null) {
                listener.onRecordError();
            }
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onRecordStart();
        }
        handler.postDelayed(tick, TICK_MILLIS);
    }

    /** Ends the recording under way: reports the file, or that it was too short or broke off. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        long millis = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        release();
        if (!stopped) {
            file.delete();
            if (listener != null) {
                listener.onRecordInterrupt();
            }
        } else if (millis < MIN_RECORD_MILLIS) {
            file.delete();
            if (listener != null) {
                listener.onRecordTooShort();
            }
        } else if (listener != null) {
            listener.onRecordFinish(Uri.fromFile(file), (int) Math.min(maxRecordSeconds, (millis + 500) / 1000));
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
