/*
 * Shows a fetched user's public details on the person screen through showUserDetail. It toasts the
 * handled message when the code isn't OK or nothing was parsed.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.UserDetailInfo;

/** A user's public page. */
class UserDetailCallback extends RequestListener<UserDetailInfo> {
    private final PersonDetailActivity s;

    UserDetailCallback(PersonDetailActivity s, Class<UserDetailInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, UserDetailInfo r) {
        if (code == CODE_OK && r != null) {
            s.showUserDetail(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
