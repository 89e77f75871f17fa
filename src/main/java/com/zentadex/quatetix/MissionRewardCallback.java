/*
 * On a successful claim, toasts a fixed success message and reloads the missions through
 * loadTasks. Failures toast the handled message instead.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A mission's reward claimed: the missions load again. */
class MissionRewardCallback extends RequestListener<String> {
    private final MissionActivity s;

    MissionRewardCallback(MissionActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("领取成功", s);
            s.loadTasks();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
