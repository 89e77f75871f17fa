package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaAuthorization;

/** Stand-in for Baidu Frontia (a vendor jar, not served by the registry; a sign-in service that is not rebuilt): set up with the app's key, it hands out the authorization. */
public class Frontia {

    private static final FrontiaAuthorization AUTHORIZATION = new FrontiaAuthorization();

    private Frontia() {
    }

    public static boolean init(Context context, String apiKey) {
        return true;
    }

    public static FrontiaAuthorization getAuthorization() {
        return AUTHORIZATION;
    }
}
