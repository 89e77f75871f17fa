package com.mobile.auth.gatewayauth;

/** Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, a vendor aar, not served by the registry; a sign-in service that is not rebuilt): the SDK's logging switch. */
public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
