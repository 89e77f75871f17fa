/*
 * Starts an Alipay payment on a new background thread, because PayTask.payV2 blocks until the
 * payment flow returns, and hands the result map to a Handler that reports it to the stored
 * PayCallback. The callback lives in one field shared by pay and setListener, so whichever was
 * called last receives the pending result. The Handler is created with the channel, so it delivers
 * on the thread whose Looper was current at construction. It holds the channel only through a
 * WeakReference.
 */
package com.quatetix.payframework.channels.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.result.PayCallback;
import pay.PayHandler;
import com.quatetix.payframework.model.AliPayResult;

/**
 * 支付宝支付渠道，在子线程中调用同步的 PayTask，结果通过 Handler 回调。
 */
public class AlipayChannel implements PayHandler {

    private final static int MSG_PAY_RESULT = 1;

    private PayCallback listener;
    private PayResultHandler handler = new PayResultHandler(this);

    @Override
    public void pay(final Activity activity, JsonObject vo, PayCallback listener) {
        this.listener = listener;
        // The order string is read from the "order" key of vo; Gson returns null for a missing
        // key, so getAsString then throws before any thread starts.
        final String orderInfo = vo.get("order").getAsString();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // This call blocks until the user leaves the payment flow, which is why it runs on
                // its own thread rather than the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                // Crossing back through the Handler moves the result off the worker thread onto
                // the Handler's Looper thread before any callback runs.
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 将支付宝的支付结果回调给监听器
     */
    private static class PayResultHandler extends Handler {

        private WeakReference activityRef;

        /**
         * The parameter is the channel itself, not an Activity; only a weak reference to it is
         * kept.
         */
        public PayResultHandler(AlipayChannel activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AlipayChannel activity = (AlipayChannel) activityRef.get();
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        activity.listener.onSuccess(resultInfo);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        activity.listener.onFailure("支付结果确认中");
                    } else {
                        // 其他值判断为支付失败
                        activity.listener.onFailure("支付失败");
                    }
                    break;
            }
        }
    }

    public void setListener(PayCallback listener) {
        this.listener = listener;
    }
}
