package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, a vendor aar, not served by the registry; a sign-in service that is not rebuilt): told of taps on the sign-in page's own controls. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
