/*
 * Binds the work's settings fetched from the server to the settings screen through bindWork. It
 * toasts the handled message when the code isn't OK or the reply or its body is missing.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.WorkInfo;

/** The work's settings as the server keeps them, shown on the screen. */
class WorkInfoCallback extends RequestListener<WorkInfo> {
    private final WorkSettingActivity s;

    WorkInfoCallback(WorkSettingActivity s, Class<WorkInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, WorkInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.bindWork(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
