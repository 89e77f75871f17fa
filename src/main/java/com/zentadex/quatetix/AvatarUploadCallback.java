/*
 * Reports an avatar upload: an OK code shows "头像上传成功", and any other code shows the handled
 * message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The new avatar uploaded. */
class AvatarUploadCallback extends RequestListener<String> {
    private final ProfileActivity s;

    AvatarUploadCallback(ProfileActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("头像上传成功", s);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    /**
     * The progress is hidden here rather than in onParsedInTime, so hiding it does not depend on
     * which branch that method took.
     */
    @Override
    public void onPostExecute() {
        s.hideProgress();
    }
}
