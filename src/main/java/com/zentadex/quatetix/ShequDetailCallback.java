/*
 * Receives a community post with a page of its replies and binds it into the post screen;
 * otherwise it shows the server's message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ShequDetailInfo;

/** A community post and a page of its replies. */
class ShequDetailCallback extends RequestListener<ShequDetailInfo> {
    private final TieziActivity activity;

    ShequDetailCallback(TieziActivity activity, Class<ShequDetailInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ShequDetailInfo result) {
        // A success code with a null body counts as a failure and shows the message instead of
        // binding.
        if (code == CODE_OK && result.getBody() != null) {
            activity.bindDetail(result.getBody());
        } else {
            activity.showToast(handledMsg, activity);
        }
    }

    /**
     * The loading flag and the pull-to-refresh spinner are reset in this hook rather than in
     * either branch of onParsedInTime.
     */
    @Override
    public void onPostExecute() {
        activity.loading = false;
        activity.refreshLayout.setRefreshing(false);
    }
}
