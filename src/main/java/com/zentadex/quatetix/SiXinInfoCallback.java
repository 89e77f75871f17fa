/*
 * Passes one page of a private-message conversation to the chat screen and clears the screen's
 * loading flag in onPostExecute.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.SiXin;
import com.zentadex.quatetix.entity.SiXinInfo;

import java.util.ArrayList;

/** A page of the conversation's letters, older ones above. */
class SiXinInfoCallback extends RequestListener<SiXinInfo> {
    private final SiXinActivity s;

    SiXinInfoCallback(SiXinActivity s, Class<SiXinInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, SiXinInfo r) {
        if (code == CODE_OK && r != null) {
            // A successful reply with no body passes an empty list, so appendMessages never
            // receives null.
            s.appendMessages(r.getBody() == null ? new ArrayList<SiXin>() : r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // SiXinScrollListener checks this flag, so it has to be cleared before the next scroll to
        // the top can load another page.
        s.loading = false;
    }
}
