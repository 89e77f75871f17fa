package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, a vendor aar, not served by the registry; a sign-in service that is not rebuilt): told of a tap on a view the app adds to the sign-in page. */
public interface CustomInterface {
    void onClick(Context context);
}
