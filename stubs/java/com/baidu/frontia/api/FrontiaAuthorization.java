package com.baidu.frontia.api;

import android.app.Activity;

import com.baidu.frontia.FrontiaUser;

import java.util.ArrayList;

/** Stand-in for Baidu Frontia (a vendor jar, not served by the registry; a sign-in service that is not rebuilt): Baidu sign-in is not available on this host, so every request fails and the app goes on. */
public class FrontiaAuthorization {

    /** The error code of a sign-in that cannot be made here. */
    private static final int UNAVAILABLE = -1;

    public enum MediaType {
        BAIDU
    }

    public interface AuthorizationListener {
        void onSuccess(FrontiaUser user);

        void onFailure(int errCode, String errMsg);

        void onCancel();
    }

    public interface UserInfoListener {
        void onSuccess(FrontiaUser user);

        void onFailure(int errCode, String errMsg);
    }

    public void authorize(Activity activity, String mediaType, ArrayList<String> scope, AuthorizationListener listener) {
        listener.onFailure(UNAVAILABLE, mediaType + " sign-in is not available");
    }

    public void getUserInfo(String mediaType, UserInfoListener listener) {
        listener.onFailure(UNAVAILABLE, mediaType + " sign-in is not available");
    }
}
