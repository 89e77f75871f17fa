/*
 * Takes the full list of second-level replies for the selected reply, stores it on that reply and
 * rebuilds the whole reply layout so the thread shows them.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ShequtwoReply;

import java.util.List;

/** All the replies to the chosen reply: its thread shows them in full. */
class ReplyCommentsCallback extends RequestListener<String> {
    private final TieziActivity activity;

    ReplyCommentsCallback(TieziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // On failure, or when no reply is selected, the server's message is shown and nothing
        // changes.
        if (code != CODE_OK || result == null || activity.selectedReply == null) {
            activity.showToast(handledMsg, activity);
            return;
        }
        List<ShequtwoReply> all = JSON.parseArray(result, ShequtwoReply.class);
        activity.selectedReply.setReplytwo_list(all);
        // The stored count is capped at 3: seven replies give "3" and two give "2".
        activity.selectedReply.setReplytwo_count(String.valueOf(Math.min(all.size(), 3)));
        // Old views are removed first, and then the layout is rebuilt from the adapter across all
        // the replies.
        activity.replyLayout.removeAllViews();
        activity.replyLayout.setAdapter(activity.replyAdapter, 0, activity.replies.size());
    }
}
