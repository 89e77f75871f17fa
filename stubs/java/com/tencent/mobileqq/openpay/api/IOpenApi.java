package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

/** Stand-in for the QQ wallet OpenPay API (com.tencent.mobileqq.openpay, a vendor jar; a payment service that is not rebuilt): the app's handle on QQ. */
public interface IOpenApi {
    /** false when the order could not be handed to QQ. */
    boolean execApi(PayApi api);
}
