/*
 * Forwards speech callbacks to an Android Handler. Playback start posts message code 1 with the
 * utterance id. Playback finish logs and posts the next-page code. Every text message is posted
 * under the print code with a trailing newline. A null handler turns these posts into no-ops, and
 * the base dispatch still runs.
 */
package com.quatetix.ttsframework.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.quatetix.ttsframework.constant.MainHandlerConstant;

/**
 * 将回调消息转发给 Handler 的监听器。
 */
public class UiMessageListener extends MessageListener {

    private Handler mainHandler;
    private static final String TAG ="UiMessageListener" ;

    public UiMessageListener(Handler mainHandler) {
        super();
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        // Replaces the base text message with a bare message code 1 whose object is the utterance
        // id.
        if (mainHandler != null) mainHandler.sendMessage(mainHandler.obtainMessage(1,
                utteranceId));
    }


    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        sendLogMessage("播放结束回调, 序列号:" + utteranceId);
        if (mainHandler != null) mainHandler.sendMessage(mainHandler.obtainMessage(MainHandlerConstant.UI_CHANGE_NEXT_PAGE,
                utteranceId));
    }

    protected void sendLogMessage(String message) {
        dispatchMessage(message, false);
    }

    @Override
    protected void dispatchMessage(String message, boolean isError) {
        int what = MainHandlerConstant.PRINT;
        postToHandler(message, isError, what);
    }

    protected void postToHandler(String message, boolean isError, int what) {
        // Runs the base hook first, then posts a freshly obtained Message, so each post uses its
        // own Message object.
        super.dispatchMessage(message, isError);
        if (mainHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = message + "\n";
            mainHandler.sendMessage(msg);
            Log.i(TAG,message);
        }
    }
}
