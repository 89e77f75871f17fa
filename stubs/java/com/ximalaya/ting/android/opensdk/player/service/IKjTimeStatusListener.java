package com.ximalaya.ting.android.opensdk.player.service;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): told the seconds left on the sleep timer. */
public interface IKjTimeStatusListener {
    void onTimeChange(int time);
}
