/*
 * Reports a lulu request's outcome with a fixed success toast or the server's message; nothing on
 * the page changes.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;

/** A lulu (recommendation) given to the book. */
class LuluCallback extends RequestListener<String> {
    private final BookInfoFragment f;

    LuluCallback(BookInfoFragment f) {
        this.f = f;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        f.showToast(code == CODE_OK ? "赠送成功" : handledMsg, f.activity);
    }
}
