// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, which is not rebuilt.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The stand-in's one answer to a load, given later on the main thread as the SDK does. */
    public static void noFill(java.util.function.Consumer<AdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new AdError(5004, "暂无广告")));
    }
}
