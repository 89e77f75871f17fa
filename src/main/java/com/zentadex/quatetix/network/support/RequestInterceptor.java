/*
 * An OkHttp interceptor that rebuilds every outgoing request with identity headers and sends the
 * copy down the chain. The headers are the login auth code, a fixed platform, the device UUID, the
 * app version, the channel and a composed User-Agent. All values are read again on each request,
 * so a new login takes effect on the next call.
 */
package com.zentadex.quatetix.network.support;

import android.os.Build;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();
        String appVersion = DeviceUtils.getVersionName(QuateTixApplication.getContext());
        String channelId = DeviceUtils.getChannelId(QuateTixApplication.getContext());
        // OkHttp's header() rejects a null value, so this and the other header values must be
        // non-null.
        String encodeAuth = LoginManager.sharedInstance().getAuthCode();

        // header() replaces any existing value of the same name. The User-Agent looks like
        // "Quatetix/2.1.0(Android;Pixel 3;9)".
        Request request = original.newBuilder()
                .header("auth-code", encodeAuth)
                .header("platform", "android")
                .header("device-uuid", DeviceUtils.getUniqueUUID())
                .header("version", appVersion)
                .header("channel", channelId)
                .header("User-Agent", "Quatetix/" + appVersion + "(Android;" + Build.MODEL + ";" + Build.VERSION.RELEASE + ")")
                .build();
        // Only the rebuilt request goes on; the original is not sent.
        return chain.proceed(request);
    }
}
