package com.ximalaya.ting.android.opensdk.player.service;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ximalaya.ting.android.opensdk.httputil.Config;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): the player service's binder interface (used in-process: asInterface gives back the service's
 * own player). Indexes count in the play list; times are in ms.
 */
public interface IXmPlayer extends IInterface {
    void registePlayerListener(IXmPlayerEventDispatcher listener) throws RemoteException;

    void registeCommonBusinessListener(IXmCommonBusinessDispatcher listener) throws RemoteException;

    void setPlayList(Map<String, String> metadata, List<Track> list) throws RemoteException;

    void addPlayList(List<Track> list) throws RemoteException;

    void resetPlayer() throws RemoteException;

    void play(int index) throws RemoteException;

    void setPlayIndex(int index) throws RemoteException;

    boolean playCurrent() throws RemoteException;

    void startPlay() throws RemoteException;

    void pausePlay() throws RemoteException;

    void stopPlay() throws RemoteException;

    void playNext() throws RemoteException;

    void playPre() throws RemoteException;

    boolean hasPreSound() throws RemoteException;

    boolean hasNextSound() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    Track getTrack(int index) throws RemoteException;

    int getCurrIndex() throws RemoteException;

    int getDuration() throws RemoteException;

    int getPlayCurrPosition() throws RemoteException;

    String getCurPlayUrl() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    boolean isLoading() throws RemoteException;

    boolean isBuffering() throws RemoteException;

    boolean isOnlineSource() throws RemoteException;

    int getPlayerStatus() throws RemoteException;

    void setSoundTouchAllParams(float tempo, float pitch, float rate) throws RemoteException;

    void setProxyNew(Config config) throws RemoteException;

    void clearPlayCache() throws RemoteException;

    void setNotification(int notificationId, Notification notification) throws RemoteException;

    String getHistoryPos(String trackId) throws RemoteException;

    void setHistoryPosById(long trackId, int position) throws RemoteException;

    abstract class Stub extends Binder implements IXmPlayer {
        private static final String DESCRIPTOR = "com.ximalaya.ting.android.opensdk.player.service.IXmPlayer";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The player behind a binder of this process (null for none). */
        public static IXmPlayer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A stub generated by AIDL would wrap a binder from another process in a proxy at this
            // point, but this one gives null for it; and as it does not override onTransact, calls
            // that arrive by a real binder transaction never reach the player.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IXmPlayer ? (IXmPlayer) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
