package com.zentadex.quatetix;

import android.view.View;

import com.zentadex.quatetix.api.RequestListener;

/** A chapter bought with coins: the pay view goes and the chapter loads. */
class BuyChapterCallback extends RequestListener<String> {
    private final ReadBookActivity activity;

    BuyChapterCallback(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code == CODE_OK) {
            activity.vipPayView.setVisibility(View.GONE);
            activity.loadCurrentChapter();
        } else {
            activity.showToast(handledMsg, activity);
        }
    }
}
