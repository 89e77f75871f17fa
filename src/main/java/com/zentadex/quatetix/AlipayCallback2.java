package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** An Alipay order for a membership, body {"order"}: paid through Alipay as a top-up is. */
class AlipayCallback2 extends RequestListener<String> {
    private final VipActivity activity;

    AlipayCallback2(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK || result == null) {
            activity.paying = false;
            activity.showToast(handledMsg, activity);
            return;
        }
        AlipayCallback.pay(activity, JSON.parseObject(result).getString("order"), () -> activity.paying = false);
    }
}
