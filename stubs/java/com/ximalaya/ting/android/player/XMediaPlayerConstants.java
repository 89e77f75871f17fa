package com.ximalaya.ting.android.player;

import android.content.Context;

import java.io.File;

/** Stand-in for the Ximalaya OpenSDK player as this app customised it (a vendor jar, not served by the registry): where the player keeps its audio cache. */
public class XMediaPlayerConstants {

    private static File cacheDir;

    private XMediaPlayerConstants() {
    }

    public static void resetCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "xmplayer");
        cacheDir.mkdirs();
    }
}
