package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/** Stand-in for the WeChat OpenSDK pay calls (com.tencent.mm.opensdk; a payment service that is not rebuilt): the app's handle on WeChat. */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** false when the request could not be handed to WeChat. */
    boolean sendReq(PayReq req);
}
