/*
 * Receives speech synthesizer callbacks and turns playback start, playback finish and errors into
 * text messages, while the synthesis and progress callbacks stay empty. Each message goes through
 * dispatchMessage with an error flag, which does nothing here so that subclasses can route the
 * text elsewhere.
 */
package com.quatetix.ttsframework.listener;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

public class MessageListener implements SpeechSynthesizerListener {
	
	private static final String TAG = "MessageListener";

	@Override
	public void onSynthesizeStart(String utteranceId) {
	}

	@Override
	public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
	}

	@Override
	public void onSynthesizeFinish(String utteranceId) {
	}


	@Override
	public void onSpeechFinish(String utteranceId) {
		sendMessage("播放结束回调, 序列号:" + utteranceId);
	}

	@Override
	public void onSpeechProgressChanged(String utteranceId, int progress) {
	}


	@Override
	public void onSpeechStart(String utteranceId) {
		sendMessage("播放开始回调, 序列号:" + utteranceId);
	}

    private void sendMessage(String message) {
        dispatchMessage(message, false);
    }

    private void sendErrorMessage(String message) {
        dispatchMessage(message, true);
    }

    /**
     * Hook with no effect in this class; subclasses override it to deliver the text, and isError
     * is true only for messages built in onError.
     */
    protected void dispatchMessage(String message, boolean isError) {

    }

	@Override
	public void onError(String utteranceId, SpeechError error) {
		sendErrorMessage("错误发生：" + error.description + "，错误编码："
                + error.code + "，序列号:" + utteranceId);
	}
}
