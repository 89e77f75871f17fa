package com.bytedance.applog.network;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): a failed report request. */
public class RangersHttpException extends Exception {
    public RangersHttpException(int responseCode, String message) {
        super(responseCode + " " + message);
    }
}
