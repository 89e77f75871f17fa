package com.ximalaya.ting.android.opensdk.player.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackBaseInfo;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): the player service's business callbacks into the app (a binder interface, used in-process). */
public interface IXmCommonBusinessDispatcher extends IInterface {
    void closeApp() throws RemoteException;

    void callbackTrackInfo(TrackBaseInfo trackBaseInfo) throws RemoteException;

    void isOldTrackDownload(Track track) throws RemoteException;

    String getDownloadPlayPath(Track track) throws RemoteException;

    abstract class Stub extends Binder implements IXmCommonBusinessDispatcher {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
