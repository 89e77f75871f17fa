/*
 * Closes the work settings screen after a successful delete, or toasts the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The work deleted: result 1 tells the works list to reload. */
class DeleteWorkCallback extends RequestListener<String> {
    private final WorkSettingActivity s;

    DeleteWorkCallback(WorkSettingActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("删除成功", s);
            // Result code 1 is set before finish so the screen that started this one receives it.
            s.setResult(1);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
