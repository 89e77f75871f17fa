/*
 * Appends a page of messages to MessageListActivity and sets dataLoaded2. A null body is appended
 * as an empty list, so appendMessages never gets null. onPostExecute clears loading, which
 * MessageScrollListener checks before asking for another page, and stops the refresh spinner.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.Msg;
import com.zentadex.quatetix.entity.MsgInfo;

import java.util.ArrayList;
import java.util.List;

/** A page of the box's messages, appended to the list. */
class MessagesCallback extends RequestListener<MsgInfo> {
    private final MessageListActivity s;

    MessagesCallback(MessageListActivity s, Class<MsgInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, MsgInfo r) {
        if (code == CODE_OK && r != null) {
            s.dataLoaded2 = true;
            s.appendMessages(r.getBody() == null ? new ArrayList<Msg>() : r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
        s.refreshLayout.setRefreshing(false);
    }
}
