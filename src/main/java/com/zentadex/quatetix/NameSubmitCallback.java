/*
 * Handles the reply to a guild name change: on success it toasts a confirmation and hides
 * MyGuildActivity's zmView; on failure only the server's message is shown and zmView keeps its
 * state.
 */
package com.zentadex.quatetix;

import android.view.View;
import com.zentadex.quatetix.api.RequestListener;

/** The user's name in the guild changed. */
class NameSubmitCallback extends RequestListener<String> {
    private final MyGuildActivity s;

    NameSubmitCallback(MyGuildActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("改名成功", s);
            s.zmView.setVisibility(View.GONE);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
