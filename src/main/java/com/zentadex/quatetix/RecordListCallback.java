/*
 * Passes a page of a guild's coin records to the activity, or shows the server's message if the
 * request failed.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuildRecordInfo;

/** A page of a guild's coin records. */
class RecordListCallback extends RequestListener<GuildRecordInfo> {
    private final GuildKubiRecordActivity s;

    RecordListCallback(GuildKubiRecordActivity s, Class<GuildRecordInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, GuildRecordInfo r) {
        if (code == CODE_OK && r != null) {
            s.onRecordsLoaded(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Both the loading flag and the pull-to-refresh spinner are reset after every answer, so
        // even after a failed page the scroll listener or a pull can start a new request.
        s.loading = false;
        s.refreshLayout.setRefreshing(false);
    }
}
