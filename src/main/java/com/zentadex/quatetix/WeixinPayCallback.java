package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** A WeChat order for a top-up, body {"order"}: its prepay is asked for, then WeChat pays. */
class WeixinPayCallback extends RequestListener<String> {
    private final RechargeActivity s;

    WeixinPayCallback(RechargeActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.requestPrepay(JSON.parseObject(r).getString("order"));
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.paying = false;
    }
}
