package com.zentadex.quatetix;

import com.zentadex.quatetix.util.DevilRewardPopup;

/** Devil fruits given: the outcome is told, and the book's figures load again. */
class DevilRewardListener implements DevilRewardPopup.OnRewardListener {
    private final NewBookInfoActivity activity;

    DevilRewardListener(NewBookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(boolean done, String message) {
        activity.showToast(message, activity);
        if (done && !activity.detailLoaded) {
            activity.onRefresh();
        }
    }
}
