/*
 * Handles the ban response for either the reply screen or the review screen. On success it toasts
 * and hides that screen's ban control; otherwise it shows the server's message.
 */
package com.zentadex.quatetix;

import android.view.View;
import com.zentadex.quatetix.api.RequestListener;

/** A review's author banned from the book's reviews. */
class BlockUserCallback extends RequestListener<String> {
    private final BaseActivity s;

    BlockUserCallback(ReplyActivity s) {
        this.s = s;
    }

    BlockUserCallback(ReviewActivity s) {
        this.s = s;
    }

    /**
     * The constructors accept only ReplyActivity or ReviewActivity, so anything that is not a
     * ReplyActivity is cast to ReviewActivity.
     */
    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("封禁成功", s);
            (s instanceof ReplyActivity ? ((ReplyActivity) s).fengLayout : ((ReviewActivity) s).userBlockView).setVisibility(View.GONE);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
