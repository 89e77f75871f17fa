// Stand-in for the Pangle (CSJ / GroMore mediation) ad SDK, com.bytedance.sdk.openadsdk, which is not rebuilt.
// It shows no ad: every load reports no fill, so the app goes on as its own code does for that case.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
