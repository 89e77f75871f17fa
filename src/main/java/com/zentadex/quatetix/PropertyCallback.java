package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.WorkInfo;

/** The work's signing as the server keeps it: a signed work's button shows so and no longer applies. */
class PropertyCallback extends RequestListener<WorkInfo> {
    private final WorkPropertyActivity s;

    PropertyCallback(WorkPropertyActivity s) {
        super(WorkInfo.class);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, WorkInfo r) {
        if (code != CODE_OK || r == null || r.getBody() == null) {
            s.showToast(handledMsg, s);
            return;
        }
        s.isSigned = r.getBody().isIs_sign();
        s.signButton.setText(s.isSigned ? "已签约" : "申请签约");
        s.signButton.setBackgroundDrawable(s.getResources().getDrawable(s.isSigned ? R.drawable.round_rect_solid : R.drawable.round_rect_solid_blue));
    }
}
