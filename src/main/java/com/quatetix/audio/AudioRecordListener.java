package com.quatetix.audio;

import android.net.Uri;

/**
 * What AudioRecorder reports while it records: start, volume, the last seconds, and how the
 * recording ended (finished with its file and length in seconds, too short, cancelled, interrupted
 * or failed).
 */
public interface AudioRecordListener {
    void onPrepare();

    void onRecordStart();

    void onVolumeChanged(float volume);

    void onCountdown(int seconds);

    void onRecordFinish(Uri uri, int duration);

    void onRecordTooShort();

    void onRecordCancel();

    void onRecordInterrupt();

    void onRecordError();
}
