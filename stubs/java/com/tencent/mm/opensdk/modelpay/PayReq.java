package com.tencent.mm.opensdk.modelpay;

/** Stand-in for the WeChat OpenSDK pay calls (com.tencent.mm.opensdk; a payment service that is not rebuilt): a payment order handed to WeChat. */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
