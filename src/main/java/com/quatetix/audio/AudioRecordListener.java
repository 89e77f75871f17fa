package com.quatetix.audio;

import android.net.Uri;

/**
 * Told, on the main thread, how a voice recording of the AudioRecorder goes.
 */
public interface AudioRecordListener {

    void onPrepare();

    void onRecordStart();

    /** The recording was kept: its file and length in seconds. */
    void onRecordFinish(Uri uri, int duration);

    void onRecordCancel();

    /** The device stopped the recording before the user did. */
    void onRecordInterrupt();

    /** Seconds left before the longest allowed recording ends it. */
    void onCountdown(int seconds);

    void onRecordError();

    void onRecordTooShort();

    /** The input level, 0 to 1. */
    void onVolumeChanged(float volume);
}
