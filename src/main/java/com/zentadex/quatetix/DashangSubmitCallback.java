/*
 * A success toasts and reloads the guild info, and a failure shows the handled message. Afterwards
 * the busy flag and the refresh spinner are cleared.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** A donation to the guild's book made: the guild loads again. */
class DashangSubmitCallback extends RequestListener<String> {
    private final MyGuildActivity s;

    DashangSubmitCallback(MyGuildActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("打赏成功", s);
            s.loadGuildInfo();
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        // Cleared here so that another donation can be sent.
        s.donateBusy = false;
        s.refreshLayout.setRefreshing(false);
    }
}
