package com.zentadex.quatetix.fresco;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fresco's OkHttp network fetcher on the given client, adding the given headers to every image request it sends.
 */
class HeaderNetworkFetcher extends OkHttpNetworkFetcher {

    private final Headers headers;

    HeaderNetworkFetcher(OkHttpClient client, Headers headers) {
        super(client);
        this.headers = headers;
    }

    @Override
    protected void fetchWithRequest(OkHttpNetworkFetchState fetchState, Callback callback, Request request) {
        Request.Builder builder = request.newBuilder();
        for (int i = 0; i < headers.size(); i++) {
            builder.addHeader(headers.name(i), headers.value(i));
        }
        super.fetchWithRequest(fetchState, callback, builder.build());
    }
}
