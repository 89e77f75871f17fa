/*
 * Runs an Alipay payment on a background thread and reports its outcome through a Handler. The
 * "order" string is passed to PayTask.pay, and the raw result is posted as a message. InnerHandler
 * parses that message with AliPayResult and calls the listener. The listener field is shared by
 * every call on this instance, so a later call replaces it for any result still pending.
 */
package com.quatetix.payframework.channels.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quatetix.payframework.channels.ConanIPay;
import com.quatetix.payframework.listener.OnPayResultListener;
import com.quatetix.payframework.model.AliPayResult;

import java.lang.ref.WeakReference;

public class ConanAliPay implements ConanIPay {

    private static final int SDK_PAY_FLAG = 1;
    private OnPayResultListener mOnPayResultListener;

    @Override
    public void payWithChargeInfo(final Activity activity, JsonObject chargeInfo, OnPayResultListener mOnPayResultListener) {
        this.mOnPayResultListener = mOnPayResultListener;

        final String orderInfo = chargeInfo.get("order").getAsString();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(activity);
                // pay blocks until the Alipay flow returns its result string, which is why it runs
                // on a new thread rather than the caller's.
                String result = aliPay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * object, which is the thread that first calls sharedEngine.
     */
    private InnerHandler payHandler = new InnerHandler(this);

    private static class InnerHandler extends Handler {

        /**
         * The handler holds the channel only weakly, so a queued message does not keep the channel
         * object reachable.
         */
        private WeakReference mReference;

        public InnerHandler(ConanAliPay pay) {
            mReference = new WeakReference(pay);
        }

        @Override
        public void handleMessage(Message msg) {
            ConanAliPay aliPay = (ConanAliPay) mReference.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // A status of "9000" leads to onSuccess with the parsed result field. "8000"
                    // leads to onFailure with a pending-confirmation message. Any other status,
                    // including null, which TextUtils.equals accepts, leads to the generic failure
                    // message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        aliPay.mOnPayResultListener.onSuccess(resultInfo);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        aliPay.mOnPayResultListener.onFailure("支付结果确认中");
                    } else {
                        aliPay.mOnPayResultListener.onFailure("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
