/*
 * Builds a QQ wallet PayApi from the charge JSON and hands it to the QQ open API. prepay_id,
 * nonce_str, mch_id and sign are read from the JSON. The app id, callback scheme, serial number,
 * timestamp and signature type are filled in locally. The request is sent only when checkParams
 * passes, and this method reports no result through the listener.
 */
package com.quatetix.payframework.channels.qqpay;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quatetix.payframework.channels.ConanIPay;
import com.quatetix.payframework.listener.OnPayResultListener;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

/**
 * 1.调用回调scheme - 专门用于APP回调；
 * 2.token_id - 支付token生成的id；
 * 3.appid - 调用支付的APP的appid；
 * 4.pubacc - 支付帐号拉取授权(需要公众号授权则必填)；
 * 5.pubAccHint - 支付提示拉起授权(需要公众号授权则必填)；
 * 6.nonce - 随机串；
 * 7.timestamp - 时间戳；
 * 8.bargainor_id - 商户号；
 * 9.sig_type - 加密方式；
 * 10.sig - 签名。
 */

public class ConanQQPay implements ConanIPay {

    public static final String QQAPPID = "YOUR_QQ_APP_ID";
    public static final String QQAPPKEY = "YOUR_QQ_APP_KEY";

    /**
     * The counter is static and incremented on each call, so numbers are unique only within one
     * process run and start again at 1 after a restart.
     */
    private static int serialNumber = 1; // 流水号，必须唯一

    @Override
    public void payWithChargeInfo(Activity activity, JsonObject chargeInfo, OnPayResultListener mOnPayResultListener) {
        IOpenApi mQQApi = OpenApiFactory.getInstance(activity, QQAPPID);
        // Prepare PayApi
        PayApi payApi = new PayApi();
        payApi.appId = QQAPPID;
        payApi.callbackScheme = "qwallet" + QQAPPID;
        payApi.serialNumber = "" + serialNumber++;
        payApi.tokenId = chargeInfo.get("prepay_id").getAsString();
        payApi.pubAcc = "";
        payApi.pubAccHint = "";
        payApi.nonce = chargeInfo.get("nonce_str").getAsString();
        // The timestamp is in whole seconds since the epoch, so a reading of 1700000000500 ms
        // becomes 1700000000.
        payApi.timeStamp = (System.currentTimeMillis() / 1000);
        payApi.bargainorId = chargeInfo.get("mch_id").getAsString();
        payApi.sig = chargeInfo.get("sign").getAsString();
        payApi.sigType = "HMAC-SHA1";

        if (payApi.checkParams()) {
            mQQApi.execApi(payApi);
        }
    }
}
