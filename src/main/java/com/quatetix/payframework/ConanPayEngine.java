/*
 * Routes a payment request to one of three channel implementations, chosen by channel name. The
 * singleton returned by sharedEngine fills the channel map once in its constructor.
 * payWithChargeInfo checks the activity, looks up the channel, and hands the charge JSON and the
 * listener to that channel. It reports setup errors through the same listener.
 */
package com.quatetix.payframework;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quatetix.payframework.channels.ConanIPay;
import com.quatetix.payframework.channels.alipay.ConanAliPay;
import com.quatetix.payframework.channels.qqpay.ConanQQPay;
import com.quatetix.payframework.channels.wxpay.ConanWxPay;
import com.quatetix.payframework.config.ConanPayChannel;
import com.quatetix.payframework.exception.ConanPayResult;
import com.quatetix.payframework.listener.OnPayResultListener;

import java.util.HashMap;

public class ConanPayEngine {

    /**
     * The field is volatile so the double-checked lock in sharedEngine publishes a fully built
     * engine to other threads.
     */
    private static volatile ConanPayEngine sInstance;

    private HashMap<String, ConanIPay> mChannelMap = new HashMap<String, ConanIPay>();
    /**
     * A single result object is reused across calls, and each error path sets its option before
     * reading the message.
     */
    private ConanPayResult mConanPayResult = new ConanPayResult();

    public ConanPayEngine() {
        registerChannel();
    }

    public static ConanPayEngine sharedEngine() {
        if (sInstance == null) {
            synchronized (ConanPayEngine.class) {
                if (sInstance == null) {
                    sInstance = new ConanPayEngine();
                }
            }
        }
        return sInstance;
    }

    /**
     * Keys come from the channel enum's getChannel values, so callers must pass exactly those
     * strings.
     */
    private void registerChannel() {
        mChannelMap.put(ConanPayChannel.channelAliPay.getChannel(), new ConanAliPay());
        mChannelMap.put(ConanPayChannel.channelWxPay.getChannel(), new ConanWxPay());
        mChannelMap.put(ConanPayChannel.channelQQPay.getChannel(), new ConanQQPay());
    }

    public void payWithChargeInfo(Activity activity, String channelName, JsonObject chargeInfo, OnPayResultListener mOnPayResultListener) {
        if (activity == null) {
            mConanPayResult.setErrorOption(ConanPayResult.PayErrorOption.PayErrorActivityIsNull);
            mOnPayResultListener.onFailure(mConanPayResult.getMessage());
            return;
        }

        // An unknown or null channelName gets null from the map and takes the invalid-channel
        // path.
        ConanIPay payChannel = mChannelMap.get(channelName);
        if (payChannel == null) {
            mConanPayResult.setErrorOption(ConanPayResult.PayErrorOption.PayErrorInvalidChannel);
            mOnPayResultListener.onFailure(mConanPayResult.getMessage());
            return;
        }

        payChannel.payWithChargeInfo(activity, chargeInfo, mOnPayResultListener);
    }

}
