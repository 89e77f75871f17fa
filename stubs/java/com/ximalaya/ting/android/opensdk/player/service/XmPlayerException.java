package com.ximalaya.ting.android.opensdk.player.service;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): why a track cannot be played. */
public class XmPlayerException extends Exception {
    public XmPlayerException(String message) {
        super(message);
    }
}
