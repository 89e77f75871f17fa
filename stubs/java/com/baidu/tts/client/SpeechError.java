package com.baidu.tts.client;

/** Stand-in for Baidu TTS (com.baidu.tts.client, a vendor jar, not served by the registry): why speech failed. */
public class SpeechError {
    public int code;
    public String description;
}
