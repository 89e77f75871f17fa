/*
 * Tells WorkPropertyActivity through onApplicationSent when the server accepts the application;
 * otherwise only the server's message is toasted.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The application to make the work public sent. */
class PublishCallback extends RequestListener<String> {
    private final WorkPropertyActivity s;

    PublishCallback(WorkPropertyActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.onApplicationSent();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
