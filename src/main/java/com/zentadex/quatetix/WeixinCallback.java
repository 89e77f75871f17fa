/*
 * Takes the reply to a WeChat order request, reads the "order" field from its JSON body and passes
 * it to the prepay step the caller supplied. A failure toasts the handled message on the given
 * screen. onPostExecute then runs the supplied done action.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

import java.util.function.Consumer;

/** A WeChat order for a membership, body {"order"}: its prepay is asked for, then WeChat pays. */
class WeixinCallback extends RequestListener<String> {
    private final BaseActivity screen;
    private final Consumer<String> requestPrepay;
    private final Runnable done;

    WeixinCallback(VipActivity s) {
        // For the membership screen, the prepay step is its requestPrepay, and done clears its
        // paying flag.
        this(s, s::requestPrepay, () -> s.paying = false);
    }

    WeixinCallback(BaseActivity screen, Consumer<String> requestPrepay, Runnable done) {
        this.screen = screen;
        this.requestPrepay = requestPrepay;
        this.done = done;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            requestPrepay.accept(JSON.parseObject(r).getString("order"));
        } else {
            screen.showToast(handledMsg, screen);
        }
    }

    @Override
    public void onPostExecute() {
        done.run();
    }
}
