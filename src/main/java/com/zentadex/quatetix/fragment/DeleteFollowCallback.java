/*
 * After a successful unfollow, leaves select mode on the follow tab and reloads the tab. A failure
 * only shows a toast and keeps the current selection.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;

/** Unfollowed: choosing ends and the list is loaded again from page 1. */
class DeleteFollowCallback extends RequestListener<String> {
    private final CoolFragment fragment;

    DeleteFollowCallback(CoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK) {
            fragment.showToast(handledMsg, fragment.activity);
            return;
        }
        // selecting must be cleared before updateSelectMode runs, so the view leaves select mode.
        fragment.selecting = false;
        fragment.updateSelectMode();
        fragment.onRefresh();
    }
}
