/*
 * Builds and holds one Retrofit instance for the API service interfaces, backed by one lazily
 * created OkHttpClient. getRetrofit creates the client on first use and takes its base URL from
 * the quatetix.server system property when present, or from BASE_URL otherwise. It adds RxJava2
 * call adapters and a Gson converter, so interface methods can return Single and decoded beans. It
 * also registers two named domains with RetrofitUrlManager so requests can be sent to other hosts,
 * all of them pointing at the one server when the property is set.
 */
package com.zentadex.quatetix.network;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.network.support.CacheInterceptor;
import com.zentadex.quatetix.network.support.HeaderInterceptor;
import com.zentadex.quatetix.network.support.HttpDnsResolver;
import com.zentadex.quatetix.network.support.Logger;
import com.zentadex.quatetix.network.support.LoggingInterceptor;
import com.zentadex.quatetix.utils.FileUtils;

import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final String HOST = "app.readhub.example";
    /**
     * Retrofit requires a base URL ending in a slash; relative endpoint paths such as v1/book/...
     * are appended after it.
     */
    public static final String BASE_URL = "https://" + HOST + "/";
    public static final String BASE_URL_ALT = "https://" + HOST + "/";
    private volatile static Retrofit retrofit;

    private static OkHttpClient okHttpClient;
    /** The setting quatetix.server (e.g. http://127.0.0.1:8123/) stands for every host below. */
    private static final String SERVER = System.getProperty("quatetix.server");

    private static OkHttpClient createOkHttpClient() {
        // The client is built once and reused; the only caller is getRetrofit's locked creation
        // block.
        if (null == okHttpClient) {

            LoggingInterceptor httpInterceptor = new LoggingInterceptor(new Logger());
            httpInterceptor.setLevel(LoggingInterceptor.Level.BODY);

            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            CacheInterceptor cacheInterceptor = new CacheInterceptor();

            File cacheDir = new File(FileUtils.getCacheDirPath(), "HttpCache");
            // A disk response cache capped at 10 * 1024 * 1024 = 10485760 bytes, in an HttpCache
            // folder under the app cache directory.
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

            // Created but never installed on the client
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };

            // RetrofitUrlManager.with wraps the builder so the manager can swap hosts per request.
            // Each timeout is 20 * 1000 ms = 20 s. Application interceptors run in the order
            // added, header, then cache, then logging, so logging sees the request after the other
            // two have handled it. The cache interceptor is also added as a network interceptor so
            // it sees responses that come from the network.
            okHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                    .dns(HttpDnsResolver.getInstance(QuateTixApplication.getContext()))
                    .cache(cache)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(cacheInterceptor)
                    .addNetworkInterceptor(cacheInterceptor)
                    .addInterceptor(httpInterceptor)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * The method lock and the inner block both use RetrofitClient.class, so only one caller builds
     * the instance and later calls return the stored one.
     */
    public static synchronized Retrofit getRetrofit() {
        if (null == retrofit) {
            synchronized (RetrofitClient.class) {
                if (null == retrofit) {


                    retrofit = new Retrofit.Builder()
                            .baseUrl(SERVER != null ? SERVER : BASE_URL)
                            .client(createOkHttpClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RetrofitUrlManager manager = RetrofitUrlManager.getInstance();
                    // Registered only when the instance is first created; these are names that the
                    // URL manager maps to alternate base URLs.
                    manager.putDomain("QuateTixV2", SERVER != null ? SERVER : "https://www.readhub.example/");
                    manager.putDomain("QuateTixDownload", SERVER != null ? SERVER : "https://s.readcdn.example/");

                }
            }
        }
        return retrofit;
    }
}
