package com.zentadex.quatetix.network.support;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.utils.DeviceUtils;

/**
 * The header interceptor RetrofitClient installs: RequestInterceptor's headers. channel is the
 * channel id those headers send.
 */
public class HeaderInterceptor extends RequestInterceptor {

    public static String channel = DeviceUtils.getChannelId(QuateTixApplication.getContext());
}
