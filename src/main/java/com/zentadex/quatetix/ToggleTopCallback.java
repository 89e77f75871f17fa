package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** Pinned or unpinned: the server's word, then the post's state again. */
class ToggleTopCallback extends RequestListener<String> {
    private final TieziActivity activity;

    ToggleTopCallback(TieziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        activity.showToast(code == CODE_OK ? "操作成功" : handledMsg, activity);
        if (code == CODE_OK) {
            activity.loadReviewInfo();
        }
    }
}
