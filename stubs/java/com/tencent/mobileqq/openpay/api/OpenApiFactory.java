package com.tencent.mobileqq.openpay.api;

import android.content.Context;

/** Stand-in for the QQ wallet OpenPay API (com.tencent.mobileqq.openpay, a vendor jar; a payment service that is not rebuilt): QQ is not on this host, so no order reaches it (execApi answers false) and none is paid. */
public class OpenApiFactory {

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return api -> false;
    }
}
