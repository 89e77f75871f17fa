package com.baidu.api;

/** Stand-in for the Baidu social API (a vendor jar, not served by the registry; a sign-in service that is not rebuilt): a failure of the sign-in dialog. */
public class BaiduDialogError extends Exception {
    public BaiduDialogError(String message) {
        super(message);
    }
}
