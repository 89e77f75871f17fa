package com.zentadex.quatetix.ui.view;

/**
 * Tells the ReadRewardView's listener once its image is in, so the reader draws the view again.
 */
class ReadRewardLoadCallback extends ReadLiveLoadCallback {

    ReadRewardLoadCallback(ReadRewardView view) {
        super(() -> {
            if (view.listener != null) {
                view.listener.onLoaded();
            }
        });
    }
}
