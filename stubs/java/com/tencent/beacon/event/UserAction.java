package com.tencent.beacon.event;

import java.util.Map;

/**
 * Stand-in for Tencent Beacon's UserAction (com.tencent.beacon, not served by the registry; an
 * analytics service that is not rebuilt): events are taken and dropped.
 */
public class UserAction {

    private UserAction() {
    }

    public static boolean onUserAction(String eventName, boolean isSucceed, long elapse, long size,
                                       Map<String, String> params, boolean isRealTime, boolean isImmediatelyUpload) {
        return true;
    }
}
