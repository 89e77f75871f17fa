package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The cover uploaded (the picked image is already the preview). */
class CoverUploadCallback extends RequestListener<String> {
    private final WorkSettingActivity s;

    CoverUploadCallback(WorkSettingActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        s.showToast(code == CODE_OK ? "封面上传成功" : handledMsg, s);
    }
}
