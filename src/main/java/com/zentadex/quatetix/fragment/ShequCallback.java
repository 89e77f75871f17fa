/*
 * Appends a good reply's posts to the community list; a failed reply or missing body stops the
 * refresh spinner and shows the server's message.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ShequInfo;

/** A page of the community's posts. */
class ShequCallback extends RequestListener<ShequInfo> {
    private final ShequFragment fragment;

    ShequCallback(ShequFragment fragment, Class<ShequInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ShequInfo result) {
        if (code == CODE_OK && result.getBody() != null) {
            fragment.appendPosts(result.getBody());
        } else {
            fragment.refreshLayout.setRefreshing(false);
            fragment.showToast(handledMsg, fragment.activity);
        }
    }

    @Override
    public void onPostExecute() {
        // Cleared outside both branches, so neither outcome leaves the list marked as loading.
        fragment.loading = false;
    }
}
