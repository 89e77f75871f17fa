package com.zentadex.quatetix.network.support;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * As a network interceptor it lets the HTTP cache keep every response (revalidated on each use);
 * as an application interceptor it answers from that cache when the network cannot be reached.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (chain.connection() != null) {
            return chain.proceed(request).newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=0")
                    .build();
        }
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            Response cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
            if (!cached.isSuccessful()) {
                cached.close();
                throw e;
            }
            return cached;
        }
    }
}
