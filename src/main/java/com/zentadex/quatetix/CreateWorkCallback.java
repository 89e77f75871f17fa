/*
 * Ends CreateWorkActivity with result code 1 once the work is created; a failure toasts the
 * handled message and keeps the screen open.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The work created: the works list reloads. */
class CreateWorkCallback extends RequestListener<String> {
    private final CreateWorkActivity s;

    CreateWorkCallback(CreateWorkActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("创建成功", s);
            s.setResult(1);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
