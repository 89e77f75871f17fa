package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;

/** A member's sign-in to every followed book at once: its message, then the list again. */
class OneKeySignCallback extends RequestListener<String> {
    private final CoolFragment fragment;

    OneKeySignCallback(CoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        fragment.showToast(code == CODE_OK ? "一键签到成功" : handledMsg, fragment.activity);
        if (code == CODE_OK) {
            fragment.onRefresh();
        }
    }

    @Override
    public void onPostExecute() {
        fragment.signing = false;
    }
}
