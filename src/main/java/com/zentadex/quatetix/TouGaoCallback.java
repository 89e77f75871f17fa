package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The submission of a pen name and contacts: on success the screen closes. */
class TouGaoCallback extends RequestListener<String> {
    private final GoTouGaoActivity s;

    TouGaoCallback(GoTouGaoActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("提交成功", s);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
