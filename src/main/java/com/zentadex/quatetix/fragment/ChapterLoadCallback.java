/*
 * Reads a FanValueInfo reply for the book page. It sets the user's fan total text and hands the
 * fans list to showFans when one is present.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.FanValueInfo;

/** The user's fan value for the book and its top fans. */
class ChapterLoadCallback extends RequestListener<FanValueInfo> {
    private final BookInfoFragment f;

    ChapterLoadCallback(BookInfoFragment f) {
        // The reply type is fixed here, so callers pass only the fragment.
        super(FanValueInfo.class);
        this.f = f;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, FanValueInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            f.myFansValueView.setText(r.getBody().getTotal_num());
            // A missing fans list still leaves the total shown.
            if (r.getBody().getFans() != null) {
                f.showFans(r.getBody().getFans());
            }
        }
    }
}
