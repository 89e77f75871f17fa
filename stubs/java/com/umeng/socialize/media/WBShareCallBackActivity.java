package com.umeng.socialize.media;

import android.app.Activity;

/** Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by the registry; a share and sign-in service that is not rebuilt): the screen Weibo returns to after a share; no Weibo app answers on this host. */
public class WBShareCallBackActivity extends Activity {
}
