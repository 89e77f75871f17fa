package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Baidu TTS's engine (com.baidu.tts.client, a vendor jar, not served by the
 * registry). It makes no sound: initTts needs the model files its parameters name, and speak tells
 * the listener that the utterance started and, after as long as the text takes to say (a speed-5
 * voice says about four characters a second), that it finished.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private boolean ready;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** 0 when both model files exist, else -1 (the engine cannot start). */
    public int initTts(TtsMode mode) {
        ready = exists(params.get(PARAM_TTS_TEXT_MODEL_FILE)) && exists(params.get(PARAM_TTS_SPEECH_MODEL_FILE));
        return ready ? 0 : -1;
    }

    public int speak(String text, String utteranceId) {
        if (!ready || listener == null) {
            return -1;
        }
        SpeechSynthesizerListener l = listener;
        int speed = 5;
        try {
            speed = Math.max(1, Integer.parseInt(params.get(PARAM_SPEED)));
        } catch (NumberFormatException ignored) {
        }
        long millis = text.length() * 250L * 5 / speed;
        handler.post(() -> l.onSpeechStart(utteranceId));
        handler.postDelayed(() -> l.onSpeechFinish(utteranceId), millis);
        return 0;
    }

    public int stop() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int release() {
        stop();
        ready = false;
        return 0;
    }

    private static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }
}
