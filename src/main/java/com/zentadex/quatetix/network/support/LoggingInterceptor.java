/*
 * An OkHttp interceptor that writes each call to the Logger given at construction, as much as the
 * current level asks for. It logs the request, lets the rest of the chain run, then logs the
 * response with its time. At NONE the call passes straight through. setLevel may change the level
 * while calls are in flight.
 */
package com.zentadex.quatetix.network.support;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each call to a Logger: the request line and response status (BASIC), their headers
 * (HEADERS), and text bodies (BODY).
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        if (level.compareTo(Level.HEADERS) >= 0) {
            logHeaders(request.headers());
        }
        if (level == Level.BODY && request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Elapsed nanoseconds become whole milliseconds, truncated: 250,400,000 ns gives 250.
        long tookMs = (System.nanoTime() - start) / 1000000;
        // response.request() is the request that produced this response, so its URL can differ
        // from the one logged on the way out, as after a redirect.
        logger.log("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (level.compareTo(Level.HEADERS) >= 0) {
            logHeaders(response.headers());
        }
        if (level == Level.BODY && response.body() != null && isText(response.body().contentType())) {
            // peekBody copies at most 1 MiB (1,048,576 bytes) and leaves the real body unread for
            // the caller; a longer body is logged cut short.
            logger.log(response.peekBody(1024 * 1024).string());
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    /**
     * A missing type is not text; text/plain, application/json and
     * application/x-www-form-urlencoded pass, multipart/form-data and image types do not.
     */
    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("x-www-form-urlencoded"));
    }
}
