package com.baidu.tts.client;

/** Stand-in for Baidu TTS (com.baidu.tts.client, a vendor jar, not served by the registry): where the engine synthesizes. */
public enum TtsMode {
    OFFLINE
}
