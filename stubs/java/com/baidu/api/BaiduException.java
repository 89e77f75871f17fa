package com.baidu.api;

/** Stand-in for the Baidu social API (a vendor jar, not served by the registry; a sign-in service that is not rebuilt): a failed request. */
public class BaiduException extends Exception {
    public BaiduException(String message) {
        super(message);
    }
}
