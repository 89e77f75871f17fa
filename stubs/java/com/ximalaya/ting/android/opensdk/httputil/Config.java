package com.ximalaya.ting.android.opensdk.httputil;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): the HTTP (proxy) settings the player would stream through. */
public class Config {
}
