package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A mission swapped for another (type 1 the daily one, 2 the streak one): the missions load again. */
class MissionChangeCallback extends RequestListener<String> {
    private final MissionActivity s;
    private final int type;

    MissionChangeCallback(MissionActivity s, int type) {
        this.s = s;
        this.type = type;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.loadTasks();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
