/*
 * Handles the reply-to-a-reply request: on success the input bar hides and the screen refreshes;
 * on failure the server's message is shown.
 */
package com.zentadex.quatetix;

import android.view.View;
import com.zentadex.quatetix.api.RequestListener;

/** A reply to a reply sent: the replies load again. */
class SendCommentCallback extends RequestListener<String> {
    private final ReplyActivity s;

    SendCommentCallback(ReplyActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("回复成功", s);
            s.inputLayout.setVisibility(View.GONE);
            // Nothing is added to the list locally; only the refresh brings in the new reply.
            s.onRefresh();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
