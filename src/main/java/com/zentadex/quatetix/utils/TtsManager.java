package com.zentadex.quatetix.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageHolder;
import com.quatetix.reader.readerlib.pager.PageController;
import com.quatetix.reader.readerlib.receiver.DataListener;
import com.quatetix.reader.readerlib.support.ReaderPageManager;
import com.quatetix.ttsframework.constant.MainHandlerConstant;
import com.quatetix.ttsframework.listener.UiMessageListener;
import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.config.Constant;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.session.AppConfigManager;
import app.session.UserSession;
import app.ui.util.PageTextUtils;

/**
 * Read-aloud in the reader: speaks the current page through the Baidu TTS engine (its model files
 * are downloaded under Constant.TTS_ASSERT_PATH), turns to the next page (RxBus 803) when a page
 * has been said and speaks each new page. Members listen without limit; everyone else spends the
 * free listening time (AppConfigManager's reward listen time, in seconds). The timer of the audio
 * menu (timing type 2 to 5: 15, 30, 60, 90 minutes) also ends listening.
 */
public class TtsManager {

    public interface TtsTimerListener {
        void onFreeTimeChanged(int seconds);

        void onCountdownChanged(int seconds);

        void onPlayStateChanged(boolean playing);
    }

    private static final String TEXT_MODEL = "baiduTTS/tts_text.dat";
    private static final String SPEECH_MODEL = "baiduTTS/tts_speech.dat";
    private static final int[] TIMER_MINUTES = {0, 0, 15, 30, 60, 90};
    private static final TtsManager INSTANCE = new TtsManager();

    private final Handler handler = new Handler(Looper.getMainLooper(), this::onSpeechMessage);
    private final List<TtsTimerListener> listeners = new ArrayList<>();
    private final Runnable tick = this::onTick;
    private final Runnable turnPage = () -> RxBus.getDefault().post(803, "");
    private TtsTimerListener timerListener;
    private ReaderClient readerClient;
    private boolean enabled;
    private boolean listening;
    private long countdownEnd;
    private int utterance;
    private PageData spokenPage;

    public static TtsManager getInstance() {
        return INSTANCE;
    }

    /** Whether the engine's model files have been downloaded. */
    public boolean isReady() {
        return new File(Constant.TTS_ASSERT_PATH, TEXT_MODEL).isFile()
                && new File(Constant.TTS_ASSERT_PATH, SPEECH_MODEL).isFile();
    }

    /** Speaks the pages of this reader; each new current page is spoken while listening. */
    public void bindReaderClient(ReaderClient client) {
        if (readerClient == client) {
            return;
        }
        readerClient = client;
        client.getRenderCache().registerReceiver(new DataListener<PageHolder>() {
            @Override
            public void accept(@NonNull PageHolder holder) {
                if (listening && readerClient == client) {
                    speak(holder.getPage());
                }
            }
        });
    }

    public void setTimerListener(TtsTimerListener listener) {
        timerListener = listener;
    }

    public void addTimerListener(TtsTimerListener listener) {
        listeners.add(listener);
    }

    public void removeTimerListener(TtsTimerListener listener) {
        listeners.remove(listener);
    }

    /** Starts the engine on the downloaded model files (true) or releases it (false). */
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            setListening(false);
            SpeechSynthesizer.getInstance().release();
            this.enabled = false;
            return;
        }
        SpeechSynthesizer engine = SpeechSynthesizer.getInstance();
        engine.setContext(QuateTixApplication.getContext());
        engine.setSpeechSynthesizerListener(new UiMessageListener(handler));
        engine.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, Constant.TTS_ASSERT_PATH + TEXT_MODEL);
        engine.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, Constant.TTS_ASSERT_PATH + SPEECH_MODEL);
        this.enabled = engine.initTts(TtsMode.OFFLINE) == 0;
    }

    public boolean isListening() {
        return listening;
    }

    /**
     * Starts speaking the current page, or stops. It does not start without the engine, a reader,
     * or (for non-members) free listening time left.
     */
    public void setListening(boolean listen) {
        if (listen && (!enabled || readerClient == null
                || (!UserSession.getInstance().isMember() && getFreeListenTime() <= 0))) {
            notifyFreeTime((int) getFreeListenTime());
            listen = false;
        }
        if (listen == listening) {
            return;
        }
        listening = listen;
        handler.removeCallbacks(tick);
        if (listen) {
            restartCountdown();
            handler.postDelayed(tick, 1000);
            spokenPage = null;
            speak(readerClient.getPageController().getCurrentPage());
        } else {
            handler.removeCallbacks(turnPage);
            SpeechSynthesizer.getInstance().stop();
        }
        if (timerListener != null) {
            timerListener.onPlayStateChanged(listen);
        }
        for (TtsTimerListener l : listeners) {
            l.onPlayStateChanged(listen);
        }
    }

    /** Seconds of free listening left. */
    public long getFreeListenTime() {
        return AppConfigManager.getInstance().getRewardListenBookTime();
    }

    /** Starts the audio menu's timer again from its chosen length. */
    public void restartCountdown() {
        int type = ReaderSettings.getInstance().getAudioReadTimingType();
        int minutes = type >= 0 && type < TIMER_MINUTES.length ? TIMER_MINUTES[type] : 0;
        countdownEnd = minutes == 0 ? 0 : System.currentTimeMillis() + minutes * 60_000L;
    }

    /** Seconds left on the audio menu's timer; 0 when none is running. */
    public long getCountdownRemaining() {
        return countdownEnd == 0 ? 0 : Math.max(0, (countdownEnd - System.currentTimeMillis()) / 1000);
    }

    private void speak(PageData page) {
        if (page == spokenPage) {
            return;
        }
        spokenPage = page;
        String text = PageTextUtils.getPageText(page);
        if (text == null || text.isEmpty()) {
            // A page without text (the cover, the chapter end) is turned after a second; a chapter
            // still to buy, or the last page, ends listening.
            if (page == null || isLocked(page) || !readerClient.getPageController().hasNext()) {
                setListening(false);
            } else {
                handler.postDelayed(turnPage, 1000);
            }
            return;
        }
        SpeechSynthesizer engine = SpeechSynthesizer.getInstance();
        engine.stop();
        engine.setParam(SpeechSynthesizer.PARAM_SPEAKER, ReaderSettings.getInstance().getSpeaker());
        engine.setParam(SpeechSynthesizer.PARAM_SPEED, String.valueOf((int) ReaderSettings.getInstance().getSpeed()));
        engine.speak(text, String.valueOf(++utterance));
    }

    /** A chapter not yet bought (or member-only, or sealed): the reader keeps no pages of it. */
    private boolean isLocked(PageData page) {
        PageController controller = readerClient.getPageController();
        return controller instanceof ReaderPageManager
                && ((ReaderPageManager) controller).getCachedPages(page.getChapterId()) == null;
    }

    private boolean onSpeechMessage(Message msg) {
        if (msg.what == MainHandlerConstant.UI_CHANGE_NEXT_PAGE && listening
                && String.valueOf(utterance).equals(msg.obj)) {
            turnPage.run();
        }
        return true;
    }

    private void onTick() {
        if (!listening) {
            return;
        }
        if (!UserSession.getInstance().isMember()) {
            long left = Math.max(0, getFreeListenTime() - 1);
            AppConfigManager.getInstance().setRewardListenBookTime(left);
            notifyFreeTime((int) left);
            if (left == 0) {
                setListening(false);
                return;
            }
        }
        if (countdownEnd != 0) {
            int left = (int) getCountdownRemaining();
            if (timerListener != null) {
                timerListener.onCountdownChanged(left);
            }
            for (TtsTimerListener l : listeners) {
                l.onCountdownChanged(left);
            }
            if (left == 0) {
                setListening(false);
                return;
            }
        }
        handler.postDelayed(tick, 1000);
    }

    private void notifyFreeTime(int seconds) {
        if (timerListener != null) {
            timerListener.onFreeTimeChanged(seconds);
        }
        for (TtsTimerListener l : listeners) {
            l.onFreeTimeChanged(seconds);
        }
    }
}
