package com.ximalaya.ting.android.opensdk.player.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ximalaya.ting.android.opensdk.model.track.Track;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): the player service's events to the app (a binder interface, used in-process). Times in ms. */
public interface IXmPlayerEventDispatcher extends IInterface {
    void onPlayStart() throws RemoteException;

    void onPlayPause() throws RemoteException;

    void onPlayStop() throws RemoteException;

    void onPlayProgress(int curr, int duration) throws RemoteException;

    void onSoundSwitch(Track oldModel, Track curModel) throws RemoteException;

    void onBufferingStart() throws RemoteException;

    void onBufferingStop() throws RemoteException;

    void onSoundPlayComplete() throws RemoteException;

    void onSoundPrepared() throws RemoteException;

    void onBufferProgress(int position) throws RemoteException;

    void onError(XmPlayerException exception) throws RemoteException;

    abstract class Stub extends Binder implements IXmPlayerEventDispatcher {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
