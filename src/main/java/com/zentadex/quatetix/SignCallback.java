/*
 * Handles the result of signing in on a book's page: marks the page as signed, swaps the sign
 * button for the streak text and opens a dialog with three values from the body.
 */
package com.zentadex.quatetix;

import android.view.View;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.SignInfo;

/** Signed in to the book: the days in a row show, the points gained pop up. */
class SignCallback extends RequestListener<SignInfo> {
    private final NewBookInfoActivity s;

    SignCallback(NewBookInfoActivity s, Class<SignInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, SignInfo r) {
        // Only r is null-checked; the body map is read directly, so a successful reply must carry
        // a body.
        if (code == CODE_OK && r != null) {
            s.isSigned = true;
            s.signText.setVisibility(View.GONE);
            s.signContinueText.setVisibility(View.VISIBLE);
            // The streak text wraps the body's qiandaocount in a fixed prefix and suffix; for
            // example, a count of 5 gives 连签5天.
            s.signContinueText.setText("连签" + r.getBody().get("qiandaocount") + "天");
            s.showSignDialog(r.getBody().get("huoyuezhi"), r.getBody().get("qiandaocount"), r.getBody().get("qdsort"));
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
