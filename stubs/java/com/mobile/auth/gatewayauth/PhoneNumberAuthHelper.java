package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, a vendor aar, not served by the registry; a sign-in service that is not rebuilt). One-key sign-in with the SIM's number is not available on this host: the environment check,
 * the number prefetch and the token request all fail (code 600008, the carrier network is not on),
 * so the app falls back to its own SMS sign-in.
 */
public class PhoneNumberAuthHelper {

    private static final String UNAVAILABLE = "{\"code\":\"600008\",\"msg\":\"one-key sign-in is not available\"}";
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener authListener;
    private final PnsReporter reporter = new PnsReporter();

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.authListener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.authListener = listener;
        }
        return instance;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenFailed("", "one-key sign-in is not available");
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    private void fail() {
        if (authListener != null) {
            authListener.onTokenFailed(UNAVAILABLE);
        }
    }

    /** No sign-in page is ever open here. */
    public void quitLoginPage() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }
}
