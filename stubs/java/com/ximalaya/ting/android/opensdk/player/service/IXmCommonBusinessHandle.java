package com.ximalaya.ting.android.opensdk.player.service;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackBaseInfo;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): what the app answers the player's business questions with. */
public interface IXmCommonBusinessHandle {
    void closeApp();

    void callbackTrackInfo(TrackBaseInfo trackBaseInfo);

    void isOldTrackDownload(Track track);

    String getDownloadPlayPath(Track track);
}
