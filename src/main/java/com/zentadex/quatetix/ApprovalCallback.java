/*
 * Reports the outcome of answering an application. An OK code shows "处理成功" and reloads the message
 * list through onRefresh. Any other code shows the handled message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The answer to an application sent: the box reloads. */
class ApprovalCallback extends RequestListener<String> {
    private final MessageListActivity s;

    ApprovalCallback(MessageListActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("处理成功", s);
            s.onRefresh();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
