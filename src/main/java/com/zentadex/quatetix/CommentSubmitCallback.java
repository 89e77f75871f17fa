/*
 * A good reply toasts and reloads the comments through onRefresh; any other reply shows the
 * handled message.
 */
package com.zentadex.quatetix;

import android.widget.Toast;

import com.zentadex.quatetix.api.RequestListener;

/** The paragraph comment sent: the comments reload from the first page. */
class CommentSubmitCallback extends RequestListener<String> {
    private final ParagraphCommentActivity s;

    CommentSubmitCallback(ParagraphCommentActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        // Freed before the code check, so the user may send again whatever the outcome.
        s.submitting = false;
        if (code == CODE_OK) {
            Toast.makeText(s, "评论成功", Toast.LENGTH_SHORT).show();
            s.onRefresh();
        } else {
            Toast.makeText(s, handledMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
