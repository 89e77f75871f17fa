package com.ximalaya.ting.android.opensdk.constants;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): whether the SDK runs its debug checks. */
public class ConstantsOpenSdk {
    public static boolean isDebug = false;

    private ConstantsOpenSdk() {
    }
}
