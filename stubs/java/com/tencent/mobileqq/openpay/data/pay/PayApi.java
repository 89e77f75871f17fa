package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

/** Stand-in for the QQ wallet OpenPay API (com.tencent.mobileqq.openpay, a vendor jar; a payment service that is not rebuilt): a payment order handed to QQ. */
public class PayApi {
    public String appId;
    public String callbackScheme;
    public String serialNumber;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    /** Whether the order has what QQ needs to take it: app, serial, token, nonce, merchant, time and signature. */
    public boolean checkParams() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(serialNumber) && !TextUtils.isEmpty(tokenId)
                && !TextUtils.isEmpty(nonce) && !TextUtils.isEmpty(bargainorId) && !TextUtils.isEmpty(sig)
                && !TextUtils.isEmpty(sigType) && timeStamp > 0;
    }
}
