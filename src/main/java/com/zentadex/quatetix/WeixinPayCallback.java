package com.zentadex.quatetix;

/** A WeChat order for a top-up, body {"order"}: its prepay is asked for, then WeChat pays. */
class WeixinPayCallback extends WeixinCallback {

    WeixinPayCallback(RechargeActivity s) {
        super(s, s::requestPrepay, () -> s.paying = false);
    }
}
