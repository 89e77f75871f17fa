/*
 * On a successful save, toasts a confirmation and closes ProfileActivity; on failure the screen
 * stays open and shows the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The profile saved. */
class ProfileUpdateCallback extends RequestListener<String> {
    private final ProfileActivity s;

    ProfileUpdateCallback(ProfileActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("保存成功", s);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
