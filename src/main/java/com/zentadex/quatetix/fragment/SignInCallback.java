/*
 * Handles a sign-in reply for one row of the followed list. A failure or missing body shows the
 * server's message. A success marks that row's sign_status "true", redraws the list and passes the
 * body's huoyuezhi, qiandaocount and qdsort values to the sign dialog.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.SignInfo;

/** A sign-in to one followed book: the book shows as signed and the points gained pop up. */
class SignInCallback extends RequestListener<SignInfo> {
    private final CoolFragment fragment;
    private final int index;

    SignInCallback(CoolFragment fragment, Class<SignInfo> type, int index) {
        super(type);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, SignInfo result) {
        if (code != CODE_OK || result.getBody() == null) {
            fragment.showToast(handledMsg, fragment.activity);
            return;
        }
        // index is the row the sign-in was sent for.
        fragment.followList.get(index).setSign_status("true");
        fragment.followAdapter.notifyDataSetChanged();
        fragment.showSignDialog(result.getBody().get("huoyuezhi"), result.getBody().get("qiandaocount"),
                result.getBody().get("qdsort"));
    }
}
