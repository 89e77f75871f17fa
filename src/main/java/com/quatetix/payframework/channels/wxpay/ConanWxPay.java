/*
 * Sends a WeChat pay request built from the charge JSON. The keys appid, mch_id, prepay_id,
 * nonce_str, timestamp and sign must all be present, because a missing key makes get return null
 * and getAsString then throws. This method reports no result through the listener.
 */
package com.quatetix.payframework.channels.wxpay;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quatetix.payframework.channels.ConanIPay;
import com.quatetix.payframework.listener.OnPayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ConanWxPay implements ConanIPay {

    private IWXAPI mWxApi = null;

    @Override
    public void payWithChargeInfo(final Activity activity, JsonObject chargeInfo, OnPayResultListener mOnPayResultListener) {
        // The API is created and registered with the JSON's appid on the first call only, so later
        // calls reuse that first registration even if their appid differs.
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(activity, null);
            mWxApi.registerApp(chargeInfo.get("appid").getAsString());
        }
        PayReq request = new PayReq();
        request.appId = chargeInfo.get("appid").getAsString();
        request.partnerId = chargeInfo.get("mch_id").getAsString();
        request.prepayId = chargeInfo.get("prepay_id").getAsString();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = chargeInfo.get("nonce_str").getAsString();
        request.timeStamp = chargeInfo.get("timestamp").getAsString();
        request.sign= chargeInfo.get("sign").getAsString();
        mWxApi.sendReq(request);
    }
}
