/*
 * Passes the parsed filter data to FilterActivity.setupAdapter; a failed code, nothing parsed or a
 * missing body gives a toast of the server's message instead.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.FilterInfo;

/** The filter groups and their values (FilterActivity). */
class FilterInfoCallback extends RequestListener<FilterInfo> {
    private final FilterActivity s;

    FilterInfoCallback(FilterActivity s, Class<FilterInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, FilterInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.setupAdapter(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
