/*
 * Hands a good discover reply to the page's onSeeLoaded; a failed reply or empty body stops the
 * refresh spinner and shows the server's message.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.SeeBodyInfo;

/** A page of the discover list: its rows, and on page 1 its banners, notices and tags. */
class SeeCallback extends RequestListener<SeeBodyInfo> {
    private final NewSeeFragment fragment;

    SeeCallback(NewSeeFragment fragment, Class<SeeBodyInfo> type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, SeeBodyInfo result) {
        if (code == CODE_OK && result.getBody() != null) {
            fragment.onSeeLoaded(result.getBody());
        } else {
            fragment.refreshLayout.setRefreshing(false);
            fragment.showToast(handledMsg, fragment.activity);
        }
    }

    @Override
    public void onPostExecute() {
        // Cleared here, outside both branches above, so neither outcome leaves loading set.
        fragment.loading = false;
    }
}
