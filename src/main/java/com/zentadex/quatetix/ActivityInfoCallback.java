/*
 * Handles the answer for a book's running activity. An OK code with a parsed body goes to
 * showActivity. Anything else, including an OK code with no body, shows the handled message as a
 * toast.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.ActivityInfo;

/** The book's running activity. */
class ActivityInfoCallback extends RequestListener<ActivityInfo> {
    private final NewBookInfoActivity s;

    ActivityInfoCallback(NewBookInfoActivity s, Class<ActivityInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ActivityInfo r) {
        if (code == CODE_OK && r != null) {
            s.showActivity(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
