package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The thanks for a reward sent: the box reloads, the reward now thanked. */
class RewardCallback2 extends RequestListener<String> {
    private final MessageListActivity s;

    RewardCallback2(MessageListActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("答谢成功", s);
            s.onRefresh();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
