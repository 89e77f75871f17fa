package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.api.RequestListener;

/** A user blocked from the community: the server's word, and the block panel closes. */
class BlockUserCallback2 extends RequestListener<String> {
    private final TieziActivity activity;

    BlockUserCallback2(TieziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        activity.showToast(code == CODE_OK ? "禁言成功" : handledMsg, activity);
        if (code == CODE_OK) {
            activity.userPanel.setVisibility(View.GONE);
        }
    }
}
