/*
 * Fills the book relation screen from a fan-value reply: the total goes to fansCountView and the
 * fans to showFans.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.FanValueInfo;

/** The book's top fans and the user's own fan value. */
class FansCallback extends RequestListener<FanValueInfo> {
    private final BookRelationActivity s;

    FansCallback(BookRelationActivity s) {
        super(FanValueInfo.class);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, FanValueInfo r) {
        // A missing body counts as a failure, so the server's message is toasted even when the
        // code is OK.
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.fansCountView.setText(r.getBody().getTotal_num());
            if (r.getBody().getFans() != null) {
                s.showFans(r.getBody().getFans());
            }
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
