package com.baidu.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Baidu social API (a vendor jar, not served by the registry; a sign-in service that is not rebuilt) under its short names: a(activity, forceLogin, confirmLogin, listener) signs in, f() is the
 * access token. Baidu sign-in is not available on this host: the dialog fails and there is no token.
 */
public class Baidu {

    public Baidu(String clientId, Context context) {
    }

    public void a(Activity activity, boolean isForceLogin, boolean isConfirmLogin, b_2.b_3 listener) {
        listener.c(new BaiduDialogError("百度登录暂不可用"));
    }

    public String f() {
        return null;
    }
}
