package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.zentadex.quatetix.api.RequestListener;

import java.util.Map;

/**
 * An Alipay order for a top-up, body {"order"}: paid through Alipay (off the main thread), then
 * the outcome ("9000" paid) is told.
 */
class AlipayCallback extends RequestListener<String> {
    private final RechargeActivity activity;

    AlipayCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    /** Pays the order through Alipay and tells the outcome; done runs after, on the main thread. */
    static void pay(BaseActivity activity, String order, Runnable done) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(order, true);
            boolean paid = "9000".equals(result.get("resultStatus"));
            activity.runOnUiThread(() -> {
                activity.showToast(paid ? "支付成功" : "支付未完成", activity);
                done.run();
            });
        }).start();
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK || result == null) {
            activity.paying = false;
            activity.showToast(handledMsg, activity);
            return;
        }
        pay(activity, JSON.parseObject(result).getString("order"), () -> activity.paying = false);
    }
}
