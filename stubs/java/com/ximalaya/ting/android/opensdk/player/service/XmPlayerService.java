package com.ximalaya.ting.android.opensdk.player.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.ximalaya.ting.android.opensdk.httputil.Config;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackBaseInfo;
import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Ximalaya OpenSDK player service as this app customised it (a vendor jar, not
 * served by the registry). Its binder is a play-list player without a sound device: a track plays
 * for its duration on the PlaybackClock (from where it was last left, per track), reporting switch,
 * prepared, start, progress and completion, then the next track follows. A VIP track plays once the
 * app's server (its chapter call, v1/book/read) lets this user hear it; else its buy info goes to
 * the business listener's callbackTrackInfo.
 */
public class XmPlayerService extends Service {

    /** Player states, as getPlayerStatus reports them. */
    static final int STATE_IDLE = 0;
    static final int STATE_STARTED = 3;
    static final int STATE_STOPPED = 4;
    static final int STATE_PAUSED = 5;
    static final int STATE_COMPLETED = 6;
    static final int STATE_ERROR = 7;

    private final Player player = new Player();

    public static Intent getIntent(Context context) {
        return new Intent(context, XmPlayerService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return player;
    }

    @Override
    public void onDestroy() {
        player.stopPlay();
        super.onDestroy();
    }

    private static final class Player extends IXmPlayer.Stub implements PlaybackClock.Listener {
        private final List<Track> list = new ArrayList<>();
        private final Map<Long, Integer> history = new HashMap<>();
        private final PlaybackClock clock = new PlaybackClock(this);
        private IXmPlayerEventDispatcher events;
        private IXmCommonBusinessDispatcher business;
        /** The track the clock was last loaded with, whose position it keeps. */
        private Track loaded;
        private int index = -1;
        private int status = STATE_IDLE;

        @Override
        public void registePlayerListener(IXmPlayerEventDispatcher listener) {
            events = listener;
        }

        @Override
        public void registeCommonBusinessListener(IXmCommonBusinessDispatcher listener) {
            business = listener;
        }

        @Override
        public void setPlayList(Map<String, String> metadata, List<Track> tracks) {
            clock.pause();
            list.clear();
            list.addAll(tracks);
            index = -1;
            status = STATE_IDLE;
        }

        @Override
        public void addPlayList(List<Track> tracks) {
            list.addAll(tracks);
        }

        @Override
        public void resetPlayer() {
            stopPlay();
            list.clear();
            index = -1;
            status = STATE_IDLE;
        }

        @Override
        public void play(int i) {
            if (i < 0 || i >= list.size()) {
                return;
            }
            remember();
            Track old = current();
            index = i;
            Track track = list.get(i);
            if (!track.isVip()) {
                load(old, track);
                return;
            }
            clock.pause();
            status = STATE_ERROR;
            new ReadModel().getChapterContent(track.getBookId(), track.getDataId()).compose(RxUtils::singleIoToMain).subscribe(c -> {
                if (track != current()) {
                    return;
                } else if (!c.getIsSubscribe() && c.getIs_vip() == 0) {
                    status = STATE_IDLE;
                    load(old, track);
                } else if (business != null) {
                    business.callbackTrackInfo(new TrackBaseInfo(track.getDataId(), c.getIs_vip() == 1, c.getSubscribeType(), c.getIs_member(),
                            c.getChapter_price(), c.getPrice(), c.getMember_chapter_price(), c.getPrice(), c.getMy_account(), c.getIs_auto_buy()));
                }
            }, e -> tell(() -> events.onError(new XmPlayerException(e.getMessage()))));
        }

        private void load(Track old, Track track) {
            Integer left = history.get(track.getDataId());
            loaded = track;
            clock.load((int) Math.min(Integer.MAX_VALUE, track.getDuration() * 1000), left == null ? 0 : left);
            tell(() -> {
                events.onSoundSwitch(old, track);
                events.onSoundPrepared();
            });
            startPlay();
        }

        @Override
        public void setPlayIndex(int i) {
            if (i >= 0 && i < list.size()) {
                remember();
                index = i;
            }
        }

        @Override
        public boolean playCurrent() {
            if (current() == null) {
                return false;
            }
            if (status == STATE_PAUSED) {
                startPlay();
            } else {
                play(index);
            }
            return true;
        }

        @Override
        public void startPlay() {
            if (current() == null || status == STATE_ERROR && current().isVip()) {
                return;
            }
            status = STATE_STARTED;
            clock.start();
            tell(() -> events.onPlayStart());
        }

        @Override
        public void pausePlay() {
            if (status == STATE_STARTED) {
                clock.pause();
                status = STATE_PAUSED;
                remember();
                tell(() -> events.onPlayPause());
            }
        }

        @Override
        public void stopPlay() {
            clock.pause();
            if (status == STATE_STARTED || status == STATE_PAUSED) {
                remember();
                status = STATE_STOPPED;
                tell(() -> events.onPlayStop());
            }
        }

        @Override
        public void playNext() {
            if (hasNextSound()) {
                play(index + 1);
            }
        }

        @Override
        public void playPre() {
            if (hasPreSound()) {
                play(index - 1);
            }
        }

        @Override
        public boolean hasPreSound() {
            return index > 0;
        }

        @Override
        public boolean hasNextSound() {
            return index + 1 < list.size();
        }

        @Override
        public void seekTo(int position) {
            clock.seek(position);
        }

        @Override
        public Track getTrack(int i) {
            return i >= 0 && i < list.size() ? list.get(i) : null;
        }

        @Override
        public int getCurrIndex() {
            return index;
        }

        @Override
        public int getDuration() {
            return clock.getDuration();
        }

        @Override
        public int getPlayCurrPosition() {
            return clock.getPosition();
        }

        @Override
        public String getCurPlayUrl() {
            return current() == null ? null : current().getDownloadUrl();
        }

        @Override
        public boolean isPlaying() {
            return status == STATE_STARTED;
        }

        /**
         * isLoading and isBuffering are fixed at false here because the clock starts at once, with
         * no loading or buffering phase, whereas a streaming player reports them while it fetches
         * audio.
         */
        @Override
        public boolean isLoading() {
            return false;
        }

        @Override
        public boolean isBuffering() {
            return false;
        }

        /**
         * Fixed at true here, whether or not the track has been downloaded.
         */
        @Override
        public boolean isOnlineSource() {
            return true;
        }

        @Override
        public int getPlayerStatus() {
            return status;
        }

        @Override
        public void setSoundTouchAllParams(float tempo, float pitch, float rate) {
            // Only the tempo reaches the clock. Pitch and rate are ignored here, unlike a
            // SoundTouch player, which applies all three to the sound.
            clock.setTempo(tempo);
        }

        /**
         * The proxy settings are ignored: this player fetches no audio, so no connection goes
         * through them.
         */
        @Override
        public void setProxyNew(Config config) {
        }

        /**
         * Does nothing, because this player caches nothing.
         */
        @Override
        public void clearPlayCache() {
        }

        /**
         * The notification is ignored: this service shows none and does not run in the foreground.
         */
        @Override
        public void setNotification(int notificationId, Notification notification) {
        }

        @Override
        public String getHistoryPos(String trackId) {
            try {
                Integer position = history.get(Long.parseLong(trackId));
                return position == null ? null : String.valueOf(position);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public void setHistoryPosById(long trackId, int position) {
            history.put(trackId, position);
        }

        @Override
        public void onProgress(int position, int duration) {
            tell(() -> events.onPlayProgress(position, duration));
        }

        @Override
        public void onComplete() {
            Track done = current();
            if (done != null) {
                history.remove(done.getDataId());
            }
            status = STATE_COMPLETED;
            tell(() -> events.onSoundPlayComplete());
            playNext();
        }

        private Track current() {
            return getTrack(index);
        }

        /** Keeps where the loaded track was left, to go on from there. */
        private void remember() {
            if (loaded != null && clock.getPosition() > 0 && clock.getPosition() < clock.getDuration()) {
                history.put(loaded.getDataId(), clock.getPosition());
            }
        }

        private interface Event {
            void send() throws RemoteException;
        }

        private void tell(Event event) {
            if (events != null) {
                try {
                    event.send();
                } catch (RemoteException e) {
                    // in-process: not thrown
                }
            }
        }
    }
}
