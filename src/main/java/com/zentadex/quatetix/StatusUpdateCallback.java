package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The work's state changed on the server: the other row is now the chosen one. */
class StatusUpdateCallback extends RequestListener<String> {
    private final WorkStatusActivity s;

    StatusUpdateCallback(WorkStatusActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.isFinished = !s.isFinished;
            s.noEndView.setSelected(!s.isFinished);
            s.endView.setSelected(s.isFinished);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
