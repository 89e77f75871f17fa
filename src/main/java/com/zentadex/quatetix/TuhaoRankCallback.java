/*
 * Handles the parsed reply of the rank request. A successful reply whose body is present goes to
 * the screen's showRank. Anything else, including a missing reply or body, shows the handled
 * message as a toast.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.TuHaoInfo;

/** The richest readers, shown. */
class TuhaoRankCallback extends RequestListener<TuHaoInfo> {
    private final TuhaoActivity s;

    TuhaoRankCallback(TuhaoActivity s, Class<TuHaoInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, TuHaoInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.showRank(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
