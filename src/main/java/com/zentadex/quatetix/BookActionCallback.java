package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The reader told the server the book was opened (1) or followed (2); a follow shows at once. */
class BookActionCallback extends RequestListener<String> {
    private final ReadBookActivity activity;
    private final int action;

    BookActionCallback(ReadBookActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (action != 2) {
            return;
        }
        if (code == CODE_OK) {
            activity.isFollow = true;
            activity.followButton.setSelected(true);
            activity.showToast("追更成功", activity);
        } else {
            activity.showToast(handledMsg, activity);
        }
    }
}
