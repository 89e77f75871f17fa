/*
 * Hands a parsed page of found users to the search screen's onUsersLoaded, or toasts the handled
 * message. The loading flag and the loading indicator are reset in onPostExecute rather than in
 * either branch.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.UserListInfo;

/** A page of the users found. */
class UserListCallback extends RequestListener<UserListInfo> {
    private final FriendsSearchListActivity s;

    UserListCallback(FriendsSearchListActivity s, Class<UserListInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, UserListInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            s.onUsersLoaded(r.getBody());
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.loading = false;
        s.hideLoading();
    }
}
