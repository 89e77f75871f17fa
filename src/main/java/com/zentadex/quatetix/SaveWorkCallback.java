package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The work's settings saved: result 1 tells the works list to reload. */
class SaveWorkCallback extends RequestListener<String> {
    private final WorkSettingActivity s;

    SaveWorkCallback(WorkSettingActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("保存成功", s);
            s.setResult(1);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
